/*
 * Holds the views of the test header layout in public final fields, set once by the constructor. A
 * screen can then reach the header helper, line chart, legend and texts without finding them by
 * id, and getRoot hands back the outer LinearLayout.
 */
package chartbindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.proyecto.easyfitmx.R;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/**
 * content_cooper_test: the Cooper test's header: back and action, title, chart, legend, no-data text.
 */
public final class HeaderBinding implements ViewBinding {
  /**
   * The outermost view of the layout is private and can only be reached through getRoot.
   */
  private final LinearLayout rootView;

  public final HeaderAssistant headerAssistant;

  public final LineChartExt lineChart;

  public final LinearLayout lyLegend;

  public final TextView tvHealthTestNotData;

  public final TextView tvHealthTestTitle;

  public final TextView tvLegend;

  public HeaderBinding(LinearLayout rootView, LinearLayout content, HeaderAssistant headerAssistant, LineChartExt lineChart, LinearLayout lyLegend, TextView tvHealthTestNotData, TextView tvHealthTestTitle, TextView tvLegend, int localFieldCount) {
    this.rootView = rootView;
    this.headerAssistant = headerAssistant;
    this.lineChart = lineChart;
    this.lyLegend = lyLegend;
    this.tvHealthTestNotData = tvHealthTestNotData;
    this.tvHealthTestTitle = tvHealthTestTitle;
    this.tvLegend = tvLegend;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
