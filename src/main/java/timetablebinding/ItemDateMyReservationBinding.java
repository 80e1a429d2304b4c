package timetablebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import databinding.ImmediateBinding;

/**
 * item_date_my_reservation: the day of a reservation, in the booking module's data-binding table (com.zalnerix.elbemex.DataBinderMapperImpl).
 */
public final class ItemDateMyReservationBinding extends ImmediateBinding {
  public ItemDateMyReservationBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
