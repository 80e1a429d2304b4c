/*
 * Casts the inflated diet layout to its FrameLayout root and looks up six views once: the day
 * tabs, the name and calorie texts, the observation button, the intake list and the progress bar.
 * Callers fill and show these views; the binding holds no state of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.easyfitmx.R;

/** fragment_diet: the diet's day tabs, its name and calories, the observation and the intakes. */
public final class FragmentDietBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TabLayout tabLayout;

  public final TextView tvDietName;

  public final TextView tvDietKcal;

  public final Button btnObservation;

  public final RecyclerView rvIntakes;

  public final ProgressBar progressBar;

  private FragmentDietBinding(FrameLayout rootView) {
    this.rootView = rootView;
    tabLayout = rootView.findViewById(R.id.tab_layout);
    tvDietName = rootView.findViewById(R.id.tv_diet_name);
    tvDietKcal = rootView.findViewById(R.id.tv_diet_kcal);
    btnObservation = rootView.findViewById(R.id.btn_observation);
    rvIntakes = rootView.findViewById(R.id.rv_intakes);
    progressBar = rootView.findViewById(R.id.progress_bar);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentDietBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent supplies layout params without attaching. A root of any type other than FrameLayout
    // makes the cast throw ClassCastException.
    return new FragmentDietBinding((FrameLayout) inflater.inflate(R.layout.fragment_diet, parent, false));
  }
}
