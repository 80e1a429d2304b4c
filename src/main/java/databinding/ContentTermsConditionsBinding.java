/*
 * Binds the terms screen's toolbar, header, message and two checkboxes in the constructor and tags
 * the root with itself. setPrimaryColor is the one place that tints both checkboxes, and
 * getPrimaryColor returns the last value set, or 0 before any call.
 */
package databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.proyecto.easyfitmx.R;
import com.zalnerix.common.ui.HeaderDoubleTextComponent;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * content_terms_conditions: the legal roll: the centre's message with its link and the two choices.
 */
public final class ContentTermsConditionsBinding extends ImmediateBinding {
  public final ToolbarComponent toolbar;

  public final HeaderDoubleTextComponent header;

  public final AppCompatTextView tvTermsConditionsGeneralMessage;

  public final CheckBox checkTerms;

  public final CheckBox checkPreferences;

  private int primaryColor;

  public ContentTermsConditionsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    toolbar = root.findViewById(R.id.toolbar);
    header = root.findViewById(R.id.header);
    tvTermsConditionsGeneralMessage = root.findViewById(R.id.tv_terms_conditions_general_message);
    checkTerms = root.findViewById(R.id.check_terms);
    checkPreferences = root.findViewById(R.id.check_preferences);
    root.setTag(R.id.dataBinding, this);
  }

  public static ContentTermsConditionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Unlike the constructor path, creation goes through DataBindingUtil with the caller's parent
    // and attach flag, so attaching is left to the library.
    return DataBindingUtil.inflate(inflater, R.layout.content_terms_conditions, parent, attachToParent);
  }

  public int getPrimaryColor() {
    return primaryColor;
  }

  public void setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
    // ColorStateList.valueOf gives one colour for every state, so checked and unchecked boxes
    // share the tint.
    checkTerms.setButtonTintList(ColorStateList.valueOf(primaryColor));
    checkPreferences.setButtonTintList(ColorStateList.valueOf(primaryColor));
  }
}
