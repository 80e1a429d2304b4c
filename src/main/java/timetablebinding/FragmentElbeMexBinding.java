package timetablebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import databinding.ImmediateBinding;

/**
 * fragment_timetable_booking: the timetable, in the booking module's data-binding table (com.zalnerix.elbemex.DataBinderMapperImpl).
 */
public final class FragmentElbeMexBinding extends ImmediateBinding {
  public FragmentElbeMexBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
