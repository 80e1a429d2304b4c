/*
 * Binds the e-mail verification screen: a toolbar, a header, three text lines and a re-send
 * button. The primary colour tints the re-send button through tintButton, and the secondary colour
 * the header's top text. The three text lines take neither colour and keep whatever the layout
 * sets.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.proyecto.easyfitmx.R;
import com.zalnerix.common.ui.HeaderDoubleTextComponent;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * fragment_verify_email: the verify-e-mail screen: the thanks, what to do, and re-send.
 */
public final class FragmentVerifyEmailBinding extends ImmediateBinding {
  public final ToolbarComponent toolbar;

  public final HeaderDoubleTextComponent header;

  public final TextView welcomeText;

  public final TextView verifyText;

  public final TextView spamText;

  public final Button resendButton;

  private int primaryColor;

  private int secondaryColor;

  public FragmentVerifyEmailBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    toolbar = root.findViewById(R.id.toolbar);
    header = root.findViewById(R.id.header);
    welcomeText = root.findViewById(R.id.welcome_text);
    verifyText = root.findViewById(R.id.verify_text);
    spamText = root.findViewById(R.id.spam_text);
    resendButton = root.findViewById(R.id.resend_button);
    // The R.id.dataBinding tag lets DataBindingUtil.getBinding(root) return this binding.
    root.setTag(R.id.dataBinding, this);
  }

  /**
   * DataBindingUtil creates the binding registered for fragment_verify_email; attachToParent
   * decides whether the root is added to parent now.
   */
  public static FragmentVerifyEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_verify_email, parent, attachToParent);
  }

  public int getPrimaryColor() {
    return primaryColor;
  }

  public void setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
    // Keeps the button's current enabled text colour and pairs it with this background; while
    // re-send is disabled it shows light grey with dark grey text instead.
    tintButton(resendButton, primaryColor);
  }

  public int getSecondaryColor() {
    return secondaryColor;
  }

  public void setSecondaryColor(int secondaryColor) {
    this.secondaryColor = secondaryColor;
    header.getHeaderDoubleTextBinding().tvTopText.setTextColor(secondaryColor);
  }
}
