/*
 * Holds the views of the VO2 test's header, content_vo2_test. The caller finds these views and
 * passes them in, so none are looked up here; getRoot returns the outer LinearLayout.
 */
package jh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.proyecto.easyfitmx.R;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/**
 * content_vo2_test: the VO2 test's header: back and action, title, chart, legend, no-data text.
 */
public final class Vo2HeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HeaderAssistant headerAssistant;

  public final LineChartExt lineChartVO2Test;

  public final LinearLayout lyLegend;

  public final TextView tvHealthTestNotData;

  public final TextView tvHealthTestTitle;

  public final TextView tvLegendVO2Test;

  /**
   * Each field is set straight from the argument of the same name, with no null checks, so a
   * missing view stays null here until it is used.
   */
  public Vo2HeaderBinding(LinearLayout rootView, LinearLayout content, HeaderAssistant headerAssistant, LineChartExt lineChartVO2Test, LinearLayout lyLegend, TextView tvHealthTestNotData, TextView tvHealthTestTitle, TextView tvLegendVO2Test) {
    this.rootView = rootView;
    this.headerAssistant = headerAssistant;
    this.lineChartVO2Test = lineChartVO2Test;
    this.lyLegend = lyLegend;
    this.tvHealthTestNotData = tvHealthTestNotData;
    this.tvHealthTestTitle = tvHealthTestTitle;
    this.tvLegendVO2Test = tvLegendVO2Test;
  }

  @Override
  public LinearLayout getRoot() {
    // The root is the first argument, the LinearLayout the caller shows as the header.
    return rootView;
  }
}
