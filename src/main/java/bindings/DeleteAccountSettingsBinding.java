/*
 * Binds the delete-account settings screen. The constructor finds by id the content, toolbar,
 * title, description, warning block, error text, delete button and loading bar, then tags the root
 * with this binding. inflate builds it from its layout, detached. The colours go straight to views
 * and are not kept: the primary colour goes to the delete button through tintButton, and the
 * secondary colour goes to the title.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.proyecto.easyfitmx.R;
import com.zalnerix.common.ui.ToolbarComponent;

import databinding.ImmediateBinding;

/**
 * fragment_delete_account_settings: delete account: the title, what it means for this member,
 * the warning, the error, the button, and the wait over the content.
 */
public final class DeleteAccountSettingsBinding extends ImmediateBinding {
  public final View content;

  public final ToolbarComponent toolbar;

  public final TextView textTitle;

  public final TextView textDescription;

  public final View layoutWarning;

  public final TextView textError;

  public final Button buttonDelete;

  public final ProgressBar loading;

  public DeleteAccountSettingsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    content = root.findViewById(R.id.content);
    toolbar = root.findViewById(R.id.toolbar);
    textTitle = root.findViewById(R.id.text_title);
    textDescription = root.findViewById(R.id.text_description);
    layoutWarning = root.findViewById(R.id.layout_warning);
    textError = root.findViewById(R.id.text_error);
    buttonDelete = root.findViewById(R.id.button_delete);
    loading = root.findViewById(R.id.loading);
    // The tag is set after every lookup, so a binding fetched through the root by the data binding
    // library already has its views.
    root.setTag(R.id.dataBinding, this);
  }

  public static DeleteAccountSettingsBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root has no parent when it is returned.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account_settings, null, false);
  }

  public void setPrimaryColor(int primaryColor) {
    tintButton(buttonDelete, primaryColor);
  }

  public void setSecondaryColor(int secondaryColor) {
    textTitle.setTextColor(secondaryColor);
  }
}
