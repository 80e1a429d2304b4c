/*
 * Fills SessionListBinding from the sessions screen and keeps the included snackbar binding in
 * step with this one. The constructor maps six slots, with slot 2 holding the snackbar's binding,
 * registers that binding as contained and schedules a first rebind. Bit 2 of dirtyFlags marks a
 * new loadingState and bit 4 marks invalidateAll. executeBindings forwards the state to
 * BasculeCallback.bindProgressBar and then runs the snackbar's pending bindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import a2.BasculeCallback;

import com.proyecto.easyfitmx.R;

public final class SessionListBindingImpl extends SessionListBinding  {
  
  /**
   * Six slots in total; the include entry says the view in slot 0 contains the
   * snackbar_training_progress layout, whose binding lands in slot 2.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
  static {
    INCLUDES.setIncludes(0
      , new String[] {"snackbar_training_progress"}
      , new int[] {2}
      , new int[] {R.layout.snackbar_training_progress});
  }
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.swipe_refresh_session_list, 3);
    VIEW_IDS.put(R.id.recycler_training_sessions, 4);
    VIEW_IDS.put(R.id.frame_loading, 5);
  }

  public long dirtyFlags = -1;
  public SessionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
  }
  private SessionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (FrameLayout) bindings[5]
        , (ProgressBar) bindings[1]
        , (RecyclerView) bindings[4]
        , (SnackbarTrainingProgressBinding) bindings[2]
        , (SwipeRefreshLayout) bindings[3]
        );
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    if (this.snackbarBinding != null) {
        // Registering the child routes its rebind requests through this binding.
        setContainedBinding(this.snackbarBinding);
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int loadingStateInt = loadingState;
    // Example: setLoadingState(1) sets bit 2, and 2 & 0x6 is nonzero, so the bar receives 1. Right
    // after construction the flags are 4, so the bar receives the default 0.
    if ((dirtyFlags & 0x6L) != 0) {
      BasculeCallback.bindProgressBar(this.progressBar, loadingStateInt);
    }
    // Runs on every pass, even when none of this binding's own bits were set, so the snackbar
    // applies any change it has queued.
    this.snackbarBinding.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // the included snackbar may still have pending bindings
    if (snackbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 4L;
    }
    // Invalidating the child as well means a full rebind also refreshes the snackbar.
    snackbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLoadingState(int loadingState) {
    this.loadingState = loadingState;
    synchronized(this) {
        dirtyFlags |= 2L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
