/*
 * Binds the height step: a centimetre field, a feet-and-inches group and a line stating the
 * accepted age range. minAge and maxAge are held here, and each setter rebuilds the age line from
 * both through the txt_age_range string. Because each setter formats with the other field as it
 * currently stands, the line is only right once both have been set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.easyfitmx.R;
import com.zalnerix.common.ui.HeaderDoubleTextComponent;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * fragment_steps_height: the height step: centimetres, or feet and inches, and the centre's age range.
 */
public final class FragmentStepsHeightBinding extends ImmediateBinding {
  public final ToolbarComponent toolbar;

  public final HeaderDoubleTextComponent header;

  public final TextView ageRangeText;

  public final TextInputLayout metricLayout;

  public final TextInputEditText cmInput;

  public final LinearLayout imperialGroup;

  public final TextInputLayout feetLayout;

  public final TextInputEditText feetInput;

  public final TextInputLayout inchesLayout;

  public final TextInputEditText inchesInput;

  public final Button continueButton;

  public final Button helpButton;

  /**
   * Starts at 0, like maxAge, so the first setter call formats a 0 for the other bound.
   */
  private int minAge;

  private int maxAge;

  public FragmentStepsHeightBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    toolbar = root.findViewById(R.id.toolbar);
    header = root.findViewById(R.id.header);
    ageRangeText = root.findViewById(R.id.age_range_text);
    metricLayout = root.findViewById(R.id.metric_layout);
    cmInput = root.findViewById(R.id.cm_input);
    imperialGroup = root.findViewById(R.id.imperial_group);
    feetLayout = root.findViewById(R.id.feet_layout);
    feetInput = root.findViewById(R.id.feet_input);
    inchesLayout = root.findViewById(R.id.inches_layout);
    inchesInput = root.findViewById(R.id.inches_input);
    continueButton = root.findViewById(R.id.continue_button);
    helpButton = root.findViewById(R.id.help_button);
    // The R.id.dataBinding tag lets DataBindingUtil.getBinding(root) return this binding.
    root.setTag(R.id.dataBinding, this);
  }

  public static FragmentStepsHeightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_steps_height, parent, attachToParent);
  }

  public int getMinAge() {
    return minAge;
  }

  public void setMinAge(int minAge) {
    this.minAge = minAge;
    // Both fields are format arguments, min first: setMinAge(16) before any setMaxAge formats 16
    // and 0, and a later setMaxAge(99) then formats 16 and 99.
    ageRangeText.setText(getRoot().getContext().getString(R.string.txt_age_range, minAge, maxAge));
  }

  public int getMaxAge() {
    return maxAge;
  }

  public void setMaxAge(int maxAge) {
    this.maxAge = maxAge;
    // Builds the same text as setMinAge; if the string's arguments change, both calls must change
    // with it.
    ageRangeText.setText(getRoot().getContext().getString(R.string.txt_age_range, minAge, maxAge));
  }
}
