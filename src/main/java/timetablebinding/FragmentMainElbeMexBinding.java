package timetablebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import databinding.ImmediateBinding;

/**
 * fragment_main_timetable_booking: the booking screen's frame, in the booking module's data-binding table (com.zalnerix.elbemex.DataBinderMapperImpl).
 */
public final class FragmentMainElbeMexBinding extends ImmediateBinding {
  public FragmentMainElbeMexBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
