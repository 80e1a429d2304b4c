/*
 * Plain view binding for the workout layout: the root SwipeRefreshLayout is both the
 * pull-to-refresh control and what getRoot returns, and the exercises list is looked up once
 * beneath it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** fragment_workout: a session's exercises, pulled down to load again. */
public final class FragmentWorkoutBinding implements ViewBinding {
  public final SwipeRefreshLayout swipeRefresh;

  public final RecyclerView recyclerView;

  private FragmentWorkoutBinding(SwipeRefreshLayout root) {
    swipeRefresh = root;
    // Found once by recycler_workout_exercises; callers reuse this field rather than searching the
    // tree again.
    recyclerView = root.findViewById(R.id.recycler_workout_exercises);
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return swipeRefresh;
  }

  public static FragmentWorkoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new FragmentWorkoutBinding((SwipeRefreshLayout) inflater.inflate(R.layout.fragment_workout, parent, attachToParent));
  }
}
