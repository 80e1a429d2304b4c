package timetablebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import databinding.ImmediateBinding;

/**
 * item_booking_detail_favorites: a favourite class of the timetable, in the booking module's data-binding table (com.zalnerix.elbemex.DataBinderMapperImpl).
 */
public final class ItemBookingDetailFavoritesBinding extends ImmediateBinding {
  public ItemBookingDetailFavoritesBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
