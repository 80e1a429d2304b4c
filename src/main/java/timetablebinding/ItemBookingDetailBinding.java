package timetablebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import databinding.ImmediateBinding;

/**
 * item_booking_detail: a class of the timetable, in the booking module's data-binding table (com.zalnerix.elbemex.DataBinderMapperImpl).
 */
public final class ItemBookingDetailBinding extends ImmediateBinding {
  public ItemBookingDetailBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
