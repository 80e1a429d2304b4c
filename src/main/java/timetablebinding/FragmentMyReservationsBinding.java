package timetablebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import databinding.ImmediateBinding;

/**
 * fragment_my_reservations: the member's reservations, in the booking module's data-binding table (com.zalnerix.elbemex.DataBinderMapperImpl).
 */
public final class FragmentMyReservationsBinding extends ImmediateBinding {
  public FragmentMyReservationsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
