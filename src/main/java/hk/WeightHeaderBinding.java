/*
 * Binds the weighing history's header on top of ImmediateBinding: the constructor finds the
 * header, title, tabs, chart and no-data text by id and tags the root with itself under
 * R.id.dataBinding. inflate adds the row to its parent only when asked. setUnitType keeps a colour
 * and paints the tab indicator with it.
 */
package hk;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.easyfitmx.R;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

import databinding.ImmediateBinding;

/** weight_header: the weighing history's header: back and action, title, measure tabs, chart. */
public final class WeightHeaderBinding extends ImmediateBinding {
  public final HeaderAssistant headerAssistant;

  public final TextView tvHealthTestTitle;

  public final TabLayout tabLayoutTabsFragment;

  public final LineChartExt lineChartWeightInfo;

  public final TextView tvHealthTestNotData;

  private int unitType;

  public WeightHeaderBinding(View root) {
    super(null, root);
    headerAssistant = root.findViewById(R.id.header_assistant);
    tvHealthTestTitle = root.findViewById(R.id.tv_health_test_title);
    tabLayoutTabsFragment = root.findViewById(R.id.tab_layout_tabs_fragment);
    lineChartWeightInfo = root.findViewById(R.id.line_chart_weight_info);
    tvHealthTestNotData = root.findViewById(R.id.tv_health_test_not_data);
    // The tag lets code that holds only the view get this binding back from it.
    root.setTag(R.id.dataBinding, this);
  }

  public static WeightHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the binding wraps the row; inflating with true would return the parent.
    View root = inflater.inflate(R.layout.weight_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new WeightHeaderBinding(root);
  }

  public int getUnitType() {
    return unitType;
  }

  /** The list's main colour: the picked tab's mark. */
  public void setUnitType(int unitType) {
    // This stored value is what getUnitType returns, and it stays 0 until the first call.
    this.unitType = unitType;
    tabLayoutTabsFragment.setSelectedTabIndicatorColor(unitType);
  }
}
