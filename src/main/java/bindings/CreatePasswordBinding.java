/*
 * Binds the create-new-password screen. The constructor builds Form for the toolbar, the header
 * and both password fields, looks up the submit button by id, and then tags the root with this
 * binding. Each colour setter keeps its value for the getter and applies it at once: the primary
 * colour goes to the submit button through tintButton, and the secondary colour goes to the
 * header's title. Either setter can be called again to recolour.
 */
package bindings;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.easyfitmx.R;
import com.zalnerix.common.ui.HeaderDoubleTextComponent;
import com.zalnerix.common.ui.ToolbarComponent;

import databinding.ImmediateBinding;

/**
 * fragment_create_new_password: the new password, typed twice, and the submit button.
 */
public final class CreatePasswordBinding extends ImmediateBinding {
  public final Form form;

  public final Button submitButton;

  private int primaryColor;

  private int secondaryColor;

  public CreatePasswordBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    form = new Form(root);
    submitButton = root.findViewById(R.id.submit_button);
    // The data binding library finds a view's binding through this tag, as
    // DataBindingUtil.getBinding(root) does. It is set last, after every field is filled.
    root.setTag(R.id.dataBinding, this);
  }

  public int getPrimaryColor() {
    return primaryColor;
  }

  public void setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
    tintButton(submitButton, primaryColor);
  }

  public int getSecondaryColor() {
    return secondaryColor;
  }

  public void setSecondaryColor(int secondaryColor) {
    this.secondaryColor = secondaryColor;
    // The title is reached through the header component's own binding. If header is not found in
    // the layout, it is null and this line throws NullPointerException.
    form.header.getHeaderDoubleTextBinding().tvTitle.setTextColor(secondaryColor);
  }

  /** The toolbar, the header and both password fields with the layouts that show their errors. */
  public static final class Form {
    public final ToolbarComponent toolbar;

    public final HeaderDoubleTextComponent header;

    public final TextInputLayout passwordLayout;

    public final TextInputEditText newPassword;

    public final TextInputLayout confirmLayout;

    public final TextInputEditText confirmPassword;

    Form(View root) {
      toolbar = root.findViewById(R.id.toolbar);
      header = root.findViewById(R.id.header);
      passwordLayout = root.findViewById(R.id.new_password_layout);
      newPassword = root.findViewById(R.id.new_password);
      confirmLayout = root.findViewById(R.id.confirm_password_layout);
      confirmPassword = root.findViewById(R.id.confirm_password);
    }
  }
}
