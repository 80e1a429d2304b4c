/*
 * Wraps the inflated fragment_health_test_results layout for the nutritional analyses screen.
 * inflate builds the root FrameLayout, and the private constructor looks up the list and the
 * progress bar once, so callers read them as fields instead of searching the view tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** fragment_health_test_results as the nutritional analyses' screen: its list, the wait, the centre's colour. */
public final class FragmentNutritionalAnalysisBinding implements ViewBinding {
  /**
   * The layout's root, cast to FrameLayout in inflate; getRoot hands it to the owner to attach.
   */
  private final FrameLayout rootView;

  public final RecyclerView rvNutritionalAnalysis;

  public final ProgressBar progressBar;

  /**
   * Only stored: setMainColor changes no view, so the list and the bar keep whatever colours the
   * layout gives them.
   */
  private int mainColor;

  private FragmentNutritionalAnalysisBinding(FrameLayout rootView) {
    this.rootView = rootView;
    rvNutritionalAnalysis = rootView.findViewById(R.id.rv_health_test);
    progressBar = rootView.findViewById(R.id.progress_bar);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public int getMainColor() {
    return mainColor;
  }

  public void setMainColor(int mainColor) {
    this.mainColor = mainColor;
  }

  /**
   * attachToParent is false, so parent only supplies layout params and the caller adds getRoot()
   * to a container itself.
   */
  public static FragmentNutritionalAnalysisBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return new FragmentNutritionalAnalysisBinding((FrameLayout) inflater.inflate(R.layout.fragment_health_test_results, parent, false));
  }
}
