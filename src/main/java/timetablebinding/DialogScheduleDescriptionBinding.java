package timetablebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import databinding.ImmediateBinding;

/**
 * dialog_fragment_schedule_description: the description of a class, in the booking module's data-binding table (com.zalnerix.elbemex.DataBinderMapperImpl).
 */
public final class DialogScheduleDescriptionBinding extends ImmediateBinding {
  public DialogScheduleDescriptionBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
