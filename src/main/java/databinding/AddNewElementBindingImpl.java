/*
 * Wires the add-new-element layout's views into AddNewElementBinding and keeps a dirty-flag word
 * that serves only to report pending bindings. The public constructor maps the root's views into a
 * three-slot array. The private constructor casts the slots into the base fields, tags the root
 * with this binding and schedules a first rebind. executeBindings then only clears the flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.proyecto.easyfitmx.R;

public final class AddNewElementBindingImpl extends AddNewElementBinding {
  
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, which becomes
   * container.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.btn_add_new_element, 1);
    VIEW_IDS.put(R.id.tv_add_new_element, 2);
  }

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 4.
   */
  public long dirtyFlags = -1;
  public AddNewElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }
  private AddNewElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (FloatingActionButton) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        );
    this.container.setTag(null);
    // The keyed tag lets the library find this binding again from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // no bound expressions; only the dirty flags are cleared
    synchronized(this) {
      dirtyFlags = 0;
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
        dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final void setEnabledState(int enabledState) {}

  @Override
  public final void setDisplayState(int displayState) {}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
