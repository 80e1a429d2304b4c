/*
 * Fills WorkoutCalendarBinding from the calendar item layout and paints titleText with textColor
 * during bindings. Bit 1 of dirtyFlags marks setTextColor and bit 2 marks invalidateAll.
 * executeBindings swaps the flags to 0 under the lock and repaints when either bit is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.proyecto.easyfitmx.R;

public final class WorkoutCalendarBindingImpl extends WorkoutCalendarBinding  {
  
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    // Slot order matters: the base constructor takes slot 3 as container, 2 as emptyText, 5 as
    // subtitleText and 4 as typeText. So the view with id tv_title ends up in subtitleText,
    // titleText is slot 1 from the layout's binding tag, and the separator in slot 6 is kept in no
    // field.
    VIEW_IDS.put(R.id.tv_content_workout_calendar_empty, 2);
    VIEW_IDS.put(R.id.ly_contents_workout_calendar, 3);
    VIEW_IDS.put(R.id.tv_workouts_type, 4);
    VIEW_IDS.put(R.id.tv_title, 5);
    VIEW_IDS.put(R.id.separator, 6);
  }

  public long dirtyFlags = -1;
  public WorkoutCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
  }
  private WorkoutCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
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
    // Mask 0x3: the first pass after construction (flags 2) paints titleText with color int 0. A
    // later setTextColor(c) sets bit 1, so the next pass paints c.
    if ((dirtyFlags & 0x3L) != 0) {
        this.titleText.setTextColor(textColorInt);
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
