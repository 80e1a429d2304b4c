/*
 * Binds the standalone terms screen: a nested binding for the included terms content and a next
 * button, with two colours applied as soon as they are set. It works like the sign-up terms
 * binding but inflates fragment_terms_conditions.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.proyecto.easyfitmx.R;

/**
 * fragment_terms_conditions: the legal roll with continue.
 */
public final class FragmentTermsConditionsBinding extends ImmediateBinding {
  public final ContentTermsConditionsBinding contentTermsConditions;

  public final Button btnNext;

  private int primaryColor;

  private int secondaryColor;

  public FragmentTermsConditionsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    // The included content gets its own binding, sharing this binding's component, so its header
    // can be recoloured.
    contentTermsConditions = new ContentTermsConditionsBinding(bindingComponent, root.findViewById(R.id.content_terms_conditions));
    btnNext = root.findViewById(R.id.btn_next);
    // The R.id.dataBinding tag lets DataBindingUtil.getBinding(root) return this binding.
    root.setTag(R.id.dataBinding, this);
  }

  public static FragmentTermsConditionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_terms_conditions, parent, attachToParent);
  }

  public int getPrimaryColor() {
    return primaryColor;
  }

  public void setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
    // tintButton shows this colour while next is enabled and light grey with dark grey text while
    // it is disabled.
    tintButton(btnNext, primaryColor);
  }

  public int getSecondaryColor() {
    return secondaryColor;
  }

  public void setSecondaryColor(int secondaryColor) {
    this.secondaryColor = secondaryColor;
    // Only the included header's top text line takes the second colour.
    contentTermsConditions.header.getHeaderDoubleTextBinding().tvTopText.setTextColor(secondaryColor);
  }
}
