/*
 * Fills DateBinding from the row layout and applies textColor to labelText when bindings run. Bit
 * 1 of dirtyFlags marks a new color from setTextColor, and bit 2 marks invalidateAll.
 * executeBindings takes and clears the flags under the lock, then repaints when either bit is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.proyecto.easyfitmx.R;

public final class DateBindingImpl extends DateBinding  {
  
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    // Only the date and separator views are found by id; labelText fills slot 1 from the layout's
    // binding tag.
    VIEW_IDS.put(R.id.tv_date, 2);
    VIEW_IDS.put(R.id.separator, 3);
  }

  public long dirtyFlags = -1;
  public DateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }
  private DateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(root
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , bindingComponent
        );
    ((FrameLayout) bindings[0]).setTag(null);
    this.labelText.setTag(null);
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
    int textColorInt = textColor;
    // Mask 0x3 covers both bits. After construction the flags are 2, so the first pass paints
    // labelText with the default color int 0. A later setTextColor(c) sets bit 1, and the next
    // pass paints c.
    if ((dirtyFlags & 0x3L) != 0) {
        this.labelText.setTextColor(textColorInt);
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
        dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void setTextColor(int textColor) {
    this.textColor = textColor;
    synchronized(this) {
        dirtyFlags |= 1L;
    }
    // notifyChange informs registered property-change callbacks, and requestRebind then schedules
    // executeBindings.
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
