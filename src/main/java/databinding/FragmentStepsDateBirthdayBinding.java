/*
 * Binds the birth-date step of the sign-up, looking up each view once in the constructor and
 * keeping a primary and a secondary colour. Setting the primary colour repaints the progress bar,
 * the next button and the calendar icon at once. Setting the secondary colour repaints the
 * header's top text. The getters only return the stored value, which is 0 until its setter runs.
 */
package databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.easyfitmx.R;
import com.zalnerix.common.ui.HeaderDoubleTextComponent;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * fragment_steps_date_birthday: the birth-date step: the date field, the calendar and next.
 */
public final class FragmentStepsDateBirthdayBinding extends ImmediateBinding {
  public final ToolbarComponent toolbar;

  public final ProgressBar progressBar;

  public final HeaderDoubleTextComponent header;

  public final TextInputLayout tilDate;

  public final TextInputEditText etDate;

  public final ImageView ivCalendar;

  public final Button btnNext;

  private int primaryColor;

  private int secondaryColor;

  public FragmentStepsDateBirthdayBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    toolbar = root.findViewById(R.id.toolbar);
    progressBar = root.findViewById(R.id.progress_bar);
    header = root.findViewById(R.id.header);
    tilDate = root.findViewById(R.id.til_date);
    etDate = root.findViewById(R.id.et_date);
    ivCalendar = root.findViewById(R.id.iv_calendar);
    btnNext = root.findViewById(R.id.btn_next);
    // Tagging the root with R.id.dataBinding lets DataBindingUtil.getBinding(root) find this
    // binding again.
    root.setTag(R.id.dataBinding, this);
  }

  /**
   * DataBindingUtil builds the binding registered for this layout id; with attachToParent true the
   * root is also added to parent.
   */
  public static FragmentStepsDateBirthdayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_steps_date_birthday, parent, attachToParent);
  }

  public int getPrimaryColor() {
    return primaryColor;
  }

  public void setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
    // ColorStateList.valueOf gives one colour for every state, so the bar looks the same in any
    // state, unlike the button below.
    progressBar.setProgressTintList(ColorStateList.valueOf(primaryColor));
    tintButton(btnNext, primaryColor);
    // The calendar icon is tinted with the same single colour for all states.
    ivCalendar.setImageTintList(ColorStateList.valueOf(primaryColor));
  }

  public int getSecondaryColor() {
    return secondaryColor;
  }

  public void setSecondaryColor(int secondaryColor) {
    this.secondaryColor = secondaryColor;
    header.getHeaderDoubleTextBinding().tvTopText.setTextColor(secondaryColor);
  }
}
