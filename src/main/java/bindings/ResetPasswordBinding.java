/*
 * Binds the forgot-password screen. The constructor builds Form, which finds the e-mail field and
 * its layout, then finds the send button and the header title by id and tags the root with this
 * binding. Each colour setter stores the value for its getter and applies it at once: the primary
 * colour goes to the send button through tintButton, and the secondary colour goes to the header
 * title's text.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.easyfitmx.R;

import databinding.ImmediateBinding;

/**
 * fragment_reset_password: the forgot-password screen: the e-mail form and the send button.
 */
public final class ResetPasswordBinding extends ImmediateBinding {
  public final Form form;

  public final Button sendButton;

  private final TextView headerTitle;

  private int primaryColor;

  private int secondaryColor;

  public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    form = new Form(root);
    sendButton = root.findViewById(R.id.send_button);
    // This field is private, and setSecondaryColor is the only code here that touches it.
    headerTitle = root.findViewById(R.id.header_title_double_text);
    root.setTag(R.id.dataBinding, this);
  }

  public int getPrimaryColor() {
    return primaryColor;
  }

  public void setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
    tintButton(sendButton, primaryColor);
  }

  public int getSecondaryColor() {
    return secondaryColor;
  }

  public void setSecondaryColor(int secondaryColor) {
    this.secondaryColor = secondaryColor;
    headerTitle.setTextColor(secondaryColor);
  }

  /** The e-mail field and its layout, which shows the field's error. */
  public static final class Form {
    public final TextInputLayout emailLayout;

    public final TextInputEditText emailInput;

    Form(View root) {
      emailLayout = root.findViewById(R.id.email_layout);
      emailInput = root.findViewById(R.id.email_input);
    }
  }
}
