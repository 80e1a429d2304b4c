package timetablebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import databinding.ImmediateBinding;

/**
 * item_seach_activities: an activity of the timetable's search, in the booking module's data-binding table (com.zalnerix.elbemex.DataBinderMapperImpl).
 */
public final class ItemSeachActivitiesBinding extends ImmediateBinding {
  public ItemSeachActivitiesBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
