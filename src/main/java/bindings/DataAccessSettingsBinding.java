/*
 * Binds the change-password settings screen. The constructor finds by id the toolbar, the e-mail
 * text, the current, new and repeated password fields, the error text, the save button and the
 * progress bar, then tags the root with this binding. inflate builds it from its layout. The
 * colour setters apply the colour straight to views and keep no copy, so there is no getter to
 * read it back.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.proyecto.easyfitmx.R;
import com.zalnerix.common.ui.ToolbarComponent;

import databinding.ImmediateBinding;

/**
 * fragment_data_access_settings: change password: the member's e-mail, the three password
 * fields, the error and the save button.
 */
public final class DataAccessSettingsBinding extends ImmediateBinding {
  public final ToolbarComponent toolbar;

  public final TextView textEmail;

  public final EditText editCurrentPassword;

  public final EditText editNewPassword;

  public final EditText editRepeatPassword;

  public final TextView textError;

  public final Button buttonSave;

  public final ProgressBar progressBar;

  public DataAccessSettingsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    toolbar = root.findViewById(R.id.toolbar);
    textEmail = root.findViewById(R.id.text_email);
    editCurrentPassword = root.findViewById(R.id.edit_current_password);
    editNewPassword = root.findViewById(R.id.edit_new_password);
    editRepeatPassword = root.findViewById(R.id.edit_repeat_password);
    textError = root.findViewById(R.id.text_error);
    buttonSave = root.findViewById(R.id.button_save);
    progressBar = root.findViewById(R.id.progress_bar);
    // Lets the data binding library find this binding from the root view. A view missing from the
    // layout leaves its field null.
    root.setTag(R.id.dataBinding, this);
  }

  public static DataAccessSettingsBinding inflate(LayoutInflater inflater) {
    // The root is inflated with no parent and not attached, so the caller gets it detached and
    // adds it itself.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_data_access_settings, null, false);
  }

  public void setPrimaryColor(int primaryColor) {
    tintButton(buttonSave, primaryColor);
  }

  public void setSecondaryColor(int secondaryColor) {
    textEmail.setTextColor(secondaryColor);
  }
}
