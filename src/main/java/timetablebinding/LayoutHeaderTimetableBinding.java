package timetablebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import databinding.ImmediateBinding;

/**
 * layout_header_timetable: the timetable's header, in the booking module's data-binding table (com.zalnerix.elbemex.DataBinderMapperImpl).
 */
public final class LayoutHeaderTimetableBinding extends ImmediateBinding {
  public LayoutHeaderTimetableBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
