package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.easyfitmx.R;

/**
 * fragment_historical_sessions: an exercise's past sessions, the empty state with the exercise's
 * name, and the loading layer; displayMode is how the rows show the sessions.
 */
public final class HistoricalSessionsBinding extends ImmediateBinding {
  public final RecyclerView recyclerView;

  public final View emptyLayout;

  public final TextView emptyExerciseName;

  public final View loadingLayout;

  public int displayMode;

  public HistoricalSessionsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    recyclerView = root.findViewById(R.id.recycler_view);
    emptyLayout = root.findViewById(R.id.empty_layout);
    emptyExerciseName = root.findViewById(R.id.empty_exercise_name);
    loadingLayout = root.findViewById(R.id.loading_layout);
    root.setTag(R.id.dataBinding, this);
  }

  public static HistoricalSessionsBinding inflate(LayoutInflater inflater) {
    return new HistoricalSessionsBinding(null, inflater.inflate(R.layout.fragment_historical_sessions, null, false));
  }
}
