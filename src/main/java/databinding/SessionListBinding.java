/*
 * Abstract binding for the sessions-training screen: a container, a progress bar, a recycler view,
 * a swipe-refresh layout and an included snackbar binding. It declares one observable local field
 * to the base. loadingState holds the value the subclass's setLoadingState binds, and inflate
 * builds the whole screen with no parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.proyecto.easyfitmx.R;

public abstract class SessionListBinding extends ViewDataBinding {
  public static final int CLASS_INIT;

  public final FrameLayout container;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final SnackbarTrainingProgressBinding snackbarBinding;

  public final SwipeRefreshLayout swipeRefresh;

  public int loadingState;

  static {
    // Set in the static block, so reading CLASS_INIT from another class forces this class to
    // initialize.
    CLASS_INIT = 0;
  }

  public SessionListBinding(Object _bindingComponent, View _root,
      FrameLayout container, ProgressBar progressBar, RecyclerView recyclerView,
      SnackbarTrainingProgressBinding snackbarBinding,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.snackbarBinding = snackbarBinding;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setLoadingState(int loadingState);

  public static SessionListBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and false means nothing is
    // attached, so the caller must place the view.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_sessions_training, null, false);
  }
}
