/*
 * Abstract binding for a workout-calendar item holding a container, an empty-state text and title,
 * subtitle and type texts. textColor is stored for the subclass's setTextColor. It declares no
 * observable local fields to the base.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WorkoutCalendarBinding extends ViewDataBinding {
  public static final int CLASS_INIT;

  public final ConstraintLayout container;

  public final TextView emptyText;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView typeText;

  public int textColor;

  static {
    // Not a compile-time constant, so reading CLASS_INIT from another class initializes this class
    // first.
    CLASS_INIT = 0;
  }

  public WorkoutCalendarBinding(Object _bindingComponent, View _root,
                                   ConstraintLayout container, TextView emptyText,
                                   TextView titleText, TextView subtitleText,
                                   TextView typeText) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.emptyText = emptyText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.typeText = typeText;
  }

  public abstract void setTextColor(int textColor);
}
