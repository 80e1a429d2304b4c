/*
 * Gives the strength test screen typed fields for the content_strength_test block, either bound to
 * a view already in the hierarchy or inflated here. Both routes end in bind, which needs a
 * LinearLayout root.
 */
package testbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.proyecto.easyfitmx.R;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/**
 * content_strength_test: the strength test's header: back and action, title, exercise tabs, chart, legend, no-data text.
 */
public final class ContentStrengthTestBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HeaderAssistant headerAssistant;

  public final TabLayout tabLayoutTabsFragment;

  public final TextView tvHealthTestTitle;

  public final LinearLayout layoutLegend;

  public final LineChartExt lineChartStrengthInfo;

  public final TextView tvHealthTestNotData;

  public final TextView tvLegendStrength;

  /**
   * Public, so a binding can also be built from views already in hand; the eight arguments are
   * kept as passed.
   */
  public ContentStrengthTestBinding(LinearLayout rootView, HeaderAssistant headerAssistant, TabLayout tabLayoutTabsFragment, TextView tvHealthTestTitle, LinearLayout layoutLegend, LineChartExt lineChartStrengthInfo, TextView tvHealthTestNotData, TextView tvLegendStrength) {
    this.rootView = rootView;
    this.headerAssistant = headerAssistant;
    this.tabLayoutTabsFragment = tabLayoutTabsFragment;
    this.tvHealthTestTitle = tvHealthTestTitle;
    this.layoutLegend = layoutLegend;
    this.lineChartStrengthInfo = lineChartStrengthInfo;
    this.tvHealthTestNotData = tvHealthTestNotData;
    this.tvLegendStrength = tvLegendStrength;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run only below view. A missing id gives a null field, and a root that is not a
   * LinearLayout makes the cast throw.
   */
  public static ContentStrengthTestBinding bind(View view) {
    return new ContentStrengthTestBinding((LinearLayout) view,
        view.findViewById(R.id.header_assistant),
        view.findViewById(R.id.tab_layout_tabs_fragment),
        view.findViewById(R.id.tv_health_test_title),
        view.findViewById(R.id.layout_legend),
        view.findViewById(R.id.line_chart_strength_info),
        view.findViewById(R.id.tv_health_test_not_data),
        view.findViewById(R.id.tv_legend_strength));
  }

  public static ContentStrengthTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because LayoutInflater returns parent
    // rather than the new view when it attaches, and bind must receive the block's own root.
    // parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.content_strength_test, parent, false);
    // When attaching, parent must not be null, since the view is added to it by hand. addView
    // places the root last among parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
