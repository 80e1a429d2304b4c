/*
 * Abstract binding for a date row with a date text and a label text; the textColor field is read
 * when bindings run.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DateBinding extends ViewDataBinding {
  /**
   * Assigned in the static block, so it is not a compile-time constant, and reading it from
   * another class forces this class to initialize.
   */
  public static final int CLASS_INIT;

  public final TextView dateText;

  public final TextView labelText;

  public int textColor;

  static {
    CLASS_INIT = 0;
  }

  public DateBinding(View _root, TextView dateText, TextView labelText,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.dateText = dateText;
    this.labelText = labelText;
  }

  public abstract void setTextColor(int textColor);
}
