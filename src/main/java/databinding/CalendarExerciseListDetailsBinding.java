/*
 * Resolves the calendar session's list, its swipe container, the progress view and the empty text
 * once from the inflated root. The two colour fields are plain values for callers to read and
 * write; this class applies neither to a view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/**
 * fragment_calendar_exercise_list_details: a calendar session's exercises, pulled down to stop
 * the refresh, with the loading and empty states; the screen's colours.
 */
public final class CalendarExerciseListDetailsBinding implements ViewBinding {
  private final View rootView;

  public final SwipeRefreshLayout swipeRefresh;

  public final RecyclerView recyclerView;

  public final View progressBar;

  public final TextView emptyMessage;

  /**
   * 0 until a caller assigns it, and likewise for accentColor.
   */
  public int primaryColor;

  public int accentColor;

  private CalendarExerciseListDetailsBinding(View root) {
    rootView = root;
    swipeRefresh = root.findViewById(R.id.swipe_refresh_calendar_session);
    recyclerView = root.findViewById(R.id.recycler_calendar_session);
    progressBar = root.findViewById(R.id.progress_calendar_session);
    emptyMessage = root.findViewById(R.id.tv_calendar_session_empty);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CalendarExerciseListDetailsBinding inflate(LayoutInflater inflater) {
    // The root is inflated without a parent, so the width and height params in its XML are dropped
    // until it is added to a container.
    return new CalendarExerciseListDetailsBinding(inflater.inflate(R.layout.fragment_calendar_exercise_list_details, null, false));
  }
}
