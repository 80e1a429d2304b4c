/*
 * Reuses the shared health-test results layout for the Cooper test. It binds the layout's list and
 * progress bar once and needs a FrameLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** fragment_health_test_results as the Cooper test's screen: its list and the wait. */
public final class FragmentCooperTestBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView rvCooperTest;

  public final ProgressBar progressBar;

  private FragmentCooperTestBinding(FrameLayout rootView) {
    this.rootView = rootView;
    // The list comes from rv_health_test, the shared layout's id, under a field named for the
    // Cooper test.
    rvCooperTest = rootView.findViewById(R.id.rv_health_test);
    progressBar = rootView.findViewById(R.id.progress_bar);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentCooperTestBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent supplies layout params only; the root is never attached here, so the caller adds it.
    return new FragmentCooperTestBinding((FrameLayout) inflater.inflate(R.layout.fragment_health_test_results, parent, false));
  }
}
