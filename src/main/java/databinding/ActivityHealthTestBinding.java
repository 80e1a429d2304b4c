/*
 * Wraps the inflated health-test layout, whose root must be a FrameLayout, and exposes the nested
 * snackbar section as its own binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** activity_health_test: the test's screens and the explanation over their foot. */
public final class ActivityHealthTestBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SnackbarHealthTestBinding snackbarHealthTest;

  private ActivityHealthTestBinding(FrameLayout rootView) {
    this.rootView = rootView;
    // snackbar_health_test is cast to LinearLayout and wrapped at construction, so the layout must
    // hold that id with that type or building the binding fails.
    snackbarHealthTest = new SnackbarHealthTestBinding((LinearLayout) rootView.findViewById(R.id.snackbar_health_test));
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityHealthTestBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout params from its XML are not applied until a
    // container adds it.
    return new ActivityHealthTestBinding((FrameLayout) inflater.inflate(R.layout.activity_health_test, null, false));
  }
}
