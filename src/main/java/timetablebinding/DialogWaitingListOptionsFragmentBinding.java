package timetablebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import databinding.ImmediateBinding;

/**
 * dialog_waiting_list_options_fragment: the waiting-list options of a full class, in the booking module's data-binding table (com.zalnerix.elbemex.DataBinderMapperImpl).
 */
public final class DialogWaitingListOptionsFragmentBinding extends ImmediateBinding {
  public DialogWaitingListOptionsFragmentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
