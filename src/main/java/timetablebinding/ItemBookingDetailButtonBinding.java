package timetablebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import databinding.ImmediateBinding;

/**
 * item_booking_detail_button: the button of a class of the timetable, in the booking module's data-binding table (com.zalnerix.elbemex.DataBinderMapperImpl).
 */
public final class ItemBookingDetailButtonBinding extends ImmediateBinding {
  public ItemBookingDetailButtonBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
