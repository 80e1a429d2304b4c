/*
 * Concrete binding for the self-training groups screen, built on LoadingBinding. Its constructor
 * maps ten view slots, stores the content layout and progress bar, binds the included groups
 * layout from slot 3 when present, and schedules a first rebind. executeBindings passes the
 * progress bar to BasculeCallback.bindProgressBar with a fixed state of 0 whenever the flags call
 * for it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import a2.BasculeCallback;

import com.proyecto.easyfitmx.R;

public final class SelfTrainingGroupsBinding extends LoadingBinding {
  /**
   * Lists the views reached by id only; slots 1 to 3 come from the layout's binding tags instead.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.toolbar_component, 4);
    VIEW_IDS.put(R.id.tv_title, 5);
    VIEW_IDS.put(R.id.tv_subtitle, 6);
    VIEW_IDS.put(R.id.rv_groups_self_training, 7);
    VIEW_IDS.put(R.id.gridView_search_self_training, 8);
    VIEW_IDS.put(R.id.frame_loading, 9);
  }

  public long dirtyFlags = -1;
  public SelfTrainingGroupsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
  }
  private SelfTrainingGroupsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[1]
        , (ProgressBar) bindings[2]
        );
    this.contentLayout.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    Object included = bindings[3];
    // The include is bound only when mapping filled its slot; a null slot is skipped.
    if (included != null) {
      GroupsIncludeBinding.bind((View) included);
    }
    this.progressBar.setTag(null);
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
    // No code here sets bit 1, so only invalidateAll's value 2 passes the 0x3 mask. Each such pass
    // resets the bar with state 0, never with a caller's value.
    if ((dirtyFlags & 0x3L) != 0) {
      BasculeCallback.bindProgressBar(this.progressBar, 0);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
    dirtyFlags = 2;
    }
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
