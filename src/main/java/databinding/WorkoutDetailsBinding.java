/*
 * Binds the exercise-series screen: a nested Toolbar holder, the pull-to-refresh, the series list,
 * the cancel and validate buttons and the loading layer. All of them are found in the one inflated
 * root, which is then tagged with the binding. viewState and colorPrimary are plain fields that
 * the binding never reads.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.proyecto.easyfitmx.R;

/**
 * fragment_workout_details: an exercise's series: the toolbar (back, its label, the action), the
 * list under a pull-to-refresh, the exercise's cancel and validate buttons, and the loading layer.
 */
public final class WorkoutDetailsBinding extends ImmediateBinding {
  public final Toolbar toolbar;

  public final SwipeRefreshLayout swipeRefresh;

  public final RecyclerView series;

  /**
   * This is not a second list. The constructor points it at the same RecyclerView as series, so
   * either name reaches one view.
   */
  public final RecyclerView recycler;

  public final View loading;

  public final View btnCanceled;

  public final View btnCompleted;

  public int viewState;

  public int colorPrimary;

  /** The screen's toolbar. */
  public static final class Toolbar {
    public final ImageView backIcon;

    public final TextView backText;

    public final View actionButton;

    /**
     * Looks its ids up in the whole screen root passed to it, not in a toolbar sub-view, so each
     * field gets the first view with that id anywhere in the layout.
     */
    Toolbar(View root) {
      backIcon = root.findViewById(R.id.iv_back);
      backText = root.findViewById(R.id.tv_back);
      actionButton = root.findViewById(R.id.btn_action);
    }
  }

  public WorkoutDetailsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    toolbar = new Toolbar(root);
    swipeRefresh = root.findViewById(R.id.swipe_refresh);
    series = root.findViewById(R.id.rv_series);
    recycler = series;
    loading = root.findViewById(R.id.layout_loading);
    btnCanceled = root.findViewById(R.id.btn_canceled);
    btnCompleted = root.findViewById(R.id.btn_completed);
    root.setTag(R.id.dataBinding, this);
  }

  public static WorkoutDetailsBinding inflate(LayoutInflater inflater) {
    return new WorkoutDetailsBinding(null, inflater.inflate(R.layout.fragment_workout_details, null, false));
  }
}
