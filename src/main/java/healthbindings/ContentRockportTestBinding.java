/*
 * Holds the Rockport test header's views exactly as given to its public constructor; it inflates
 * and looks up nothing itself, so whoever builds it must find each view in content_rockport_test.
 * The root is a LinearLayout, and getRoot returns it with that type.
 */
package healthbindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.proyecto.easyfitmx.R;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/**
 * content_rockport_test: the Rockport test's header: back and action, title, chart, legend, no-data text.
 */
public final class ContentRockportTestBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HeaderAssistant headerAssistant;

  public final LineChartExt lineChartRockportTest;

  public final LinearLayout lyLegend;

  public final TextView tvHealthTestNotData;

  public final TextView tvHealthTestTitle;

  public final TextView tvLegendRockportTest;

  /**
   * Views come in the order root, header, chart, legend layout, no-data text, title, legend text;
   * swapping two TextViews still compiles but binds the wrong text.
   */
  public ContentRockportTestBinding(LinearLayout rootView, HeaderAssistant headerAssistant, LineChartExt lineChartRockportTest, LinearLayout lyLegend, TextView tvHealthTestNotData, TextView tvHealthTestTitle, TextView tvLegendRockportTest) {
    this.rootView = rootView;
    this.headerAssistant = headerAssistant;
    this.lineChartRockportTest = lineChartRockportTest;
    this.lyLegend = lyLegend;
    this.tvHealthTestNotData = tvHealthTestNotData;
    this.tvHealthTestTitle = tvHealthTestTitle;
    this.tvLegendRockportTest = tvLegendRockportTest;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
