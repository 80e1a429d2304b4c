package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * snackbar_training_progress: the strip with the routine's progress that the sessions list
 * includes; it binds no variables.
 */
public final class SnackbarTrainingProgressBinding extends ImmediateBinding {

  public SnackbarTrainingProgressBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
