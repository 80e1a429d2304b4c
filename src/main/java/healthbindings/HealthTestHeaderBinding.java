/*
 * Binds the header of tests without a chart: inflate creates the view, bind casts its root to
 * LinearLayout and looks up the header, title and no-data text by id, and the constructor stores
 * them.
 */
package healthbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.proyecto.easyfitmx.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/**
 * health_test_header: a test's header without chart: back and action, title, no-data text.
 */
public final class HealthTestHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HeaderAssistant headerAssistant;

  public final TextView tvHealthTestTitle;

  public final TextView tvHealthTestNotData;

  public HealthTestHeaderBinding(LinearLayout rootView, HeaderAssistant headerAssistant, TextView tvHealthTestTitle, TextView tvHealthTestNotData) {
    this.rootView = rootView;
    this.headerAssistant = headerAssistant;
    this.tvHealthTestTitle = tvHealthTestTitle;
    this.tvHealthTestNotData = tvHealthTestNotData;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The cast throws a ClassCastException if the layout's root is not a LinearLayout, while a
   * missing id only yields a null field.
   */
  public static HealthTestHeaderBinding bind(View view) {
    return new HealthTestHeaderBinding((LinearLayout) view,
        view.findViewById(R.id.header_assistant),
        view.findViewById(R.id.tv_health_test_title),
        view.findViewById(R.id.tv_health_test_not_data));
  }

  /**
   * The inflated root is not attached; the caller adds it, for instance as a list header.
   */
  public static HealthTestHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return bind(inflater.inflate(R.layout.health_test_header, parent, false));
  }
}
