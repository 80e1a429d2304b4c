/*
 * Gives the flexibility test screen typed access to the views of an already inflated
 * content_flexibility_test block, whose root must be a LinearLayout. The caller inflates or
 * includes the block and passes its root to bind.
 */
package testbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.proyecto.easyfitmx.R;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/**
 * content_flexibility_test: the flexibility test's header: back and action, title, chart, legend, no-data text.
 */
public final class ContentFlexibilityTestBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HeaderAssistant headerAssistant;

  public final TextView tvHealthTestTitle;

  public final TextView tvHealthTestNotData;

  public final LinearLayout lyLegend;

  public final LineChartExt lineChart;

  public final TextView tvLegendFlexibilityTest;

  /**
   * Public, so a caller that already holds the views can build the binding directly. The fields
   * are stored as given, nulls included.
   */
  public ContentFlexibilityTestBinding(LinearLayout rootView, HeaderAssistant headerAssistant, TextView tvHealthTestTitle, TextView tvHealthTestNotData, LinearLayout lyLegend, LineChartExt lineChart, TextView tvLegendFlexibilityTest) {
    this.rootView = rootView;
    this.headerAssistant = headerAssistant;
    this.tvHealthTestTitle = tvHealthTestTitle;
    this.tvHealthTestNotData = tvHealthTestNotData;
    this.lyLegend = lyLegend;
    this.lineChart = lineChart;
    this.tvLegendFlexibilityTest = tvLegendFlexibilityTest;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches only below view, so the same ids used elsewhere on the screen do not clash. A missing
   * id leaves its field null, and the cast fails for a root that is not a LinearLayout.
   */
  public static ContentFlexibilityTestBinding bind(View view) {
    return new ContentFlexibilityTestBinding((LinearLayout) view,
        view.findViewById(R.id.header_assistant),
        view.findViewById(R.id.tv_health_test_title),
        view.findViewById(R.id.tv_health_test_not_data),
        view.findViewById(R.id.ly_legend),
        view.findViewById(R.id.line_chart),
        view.findViewById(R.id.tv_legend_flexibility_test));
  }
}
