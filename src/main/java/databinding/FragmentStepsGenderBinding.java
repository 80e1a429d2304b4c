/*
 * Binds the gender step: three choice buttons, a progress bar and a header that take the centre's
 * colours. The primary colour goes to the progress bar and, through tintButton, to each of the
 * three buttons. The secondary colour goes to the header's top text. Colours take effect on the
 * call and are not reapplied later.
 */
package databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.proyecto.easyfitmx.R;
import com.zalnerix.common.ui.HeaderDoubleTextComponent;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * fragment_steps_gender: the gender step: the three choices.
 */
public final class FragmentStepsGenderBinding extends ImmediateBinding {
  public final ToolbarComponent toolbar;

  public final ProgressBar progressBar;

  public final HeaderDoubleTextComponent header;

  public final Button btnMale;

  public final Button btnFemale;

  public final Button btnOther;

  private int primaryColor;

  private int secondaryColor;

  public FragmentStepsGenderBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    toolbar = root.findViewById(R.id.toolbar);
    progressBar = root.findViewById(R.id.progress_bar);
    header = root.findViewById(R.id.header);
    btnMale = root.findViewById(R.id.btn_male);
    btnFemale = root.findViewById(R.id.btn_female);
    btnOther = root.findViewById(R.id.btn_other);
    // The R.id.dataBinding tag lets DataBindingUtil.getBinding(root) return this binding.
    root.setTag(R.id.dataBinding, this);
  }

  public static FragmentStepsGenderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_steps_gender, parent, attachToParent);
  }

  public int getPrimaryColor() {
    return primaryColor;
  }

  public void setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
    progressBar.setProgressTintList(ColorStateList.valueOf(primaryColor));
    // All three choices get the same tint, and tintButton greys whichever one is disabled: with
    // primaryColor 0xFF2196F3, an enabled btnMale shows that colour while a disabled btnOther
    // shows 0xFFE0E0E0 with 0xFF616161 text.
    tintButton(btnMale, primaryColor);
    tintButton(btnFemale, primaryColor);
    tintButton(btnOther, primaryColor);
  }

  public int getSecondaryColor() {
    return secondaryColor;
  }

  public void setSecondaryColor(int secondaryColor) {
    this.secondaryColor = secondaryColor;
    header.getHeaderDoubleTextBinding().tvTopText.setTextColor(secondaryColor);
  }
}
