/*
 * Binds the manual weight form: a toolbar, a date field, height as centimetres or as feet and
 * inches, weight, body fat, visceral fat and muscle mass, a required-fields note, the register
 * button and a progress bar. Inputs are held as TextInputLayout and TextInputEditText fields, so
 * callers can reach both the layout and its text. Two colours are stored and applied when set: the
 * primary to the register button and the secondary to the note.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.easyfitmx.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * manual_weight: the manual weight form: date, height (centimetres, or feet and inches), weight,
 * body fat, visceral fat, muscle mass, the register button and its wait.
 */
public final class ManualWeightBinding extends ImmediateBinding {
  public final ToolbarComponent toolbar;

  public final TextInputLayout layoutDate;

  public final TextInputEditText edDate;

  public final TextInputLayout txtHeightMeasure;

  public final TextInputEditText etHeightInternacionalInformation;

  public final LinearLayout layoutEdHeight;

  public final TextInputLayout heightFeet;

  public final TextInputEditText etHealthHeightFeetInformation;

  public final TextInputLayout heightInches;

  public final TextInputEditText etHealthHeightInchesInformation;

  public final TextInputLayout txtWeightMeasure;

  public final TextInputEditText etHealthWeightInformation;

  public final TextInputLayout layoutFat;

  public final TextInputEditText etHealthImcInformation;

  public final TextInputLayout layoutVisceral;

  public final TextInputEditText etHealthPercentageGreaseInformation;

  public final TextInputLayout txtMuscleMeasure;

  public final TextInputEditText etHealthMuscleMassInformation;

  public final TextView txtRequired;

  public final Button btnRegisterData;

  public final ProgressBar progress;

  /**
   * 0 until setPrimaryColor runs; the getter returns only what was last set, not what the button
   * currently shows.
   */
  private int primaryColor;

  private int secondaryColor;

  /**
   * Every view is looked up by id once; an id absent from the layout leaves its field null rather
   * than failing here.
   */
  public ManualWeightBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    toolbar = root.findViewById(R.id.toolbar);
    layoutDate = root.findViewById(R.id.layout_date);
    edDate = root.findViewById(R.id.ed_date);
    txtHeightMeasure = root.findViewById(R.id.txt_height_measure);
    etHeightInternacionalInformation = root.findViewById(R.id.et_height_internacional_information);
    layoutEdHeight = root.findViewById(R.id.layout_ed_height);
    heightFeet = root.findViewById(R.id.height_feet);
    etHealthHeightFeetInformation = root.findViewById(R.id.et_health_height_feet_information);
    heightInches = root.findViewById(R.id.height_inches);
    etHealthHeightInchesInformation = root.findViewById(R.id.et_health_height_inches_information);
    txtWeightMeasure = root.findViewById(R.id.txt_weight_measure);
    etHealthWeightInformation = root.findViewById(R.id.et_health_weight_information);
    layoutFat = root.findViewById(R.id.layout_fat);
    etHealthImcInformation = root.findViewById(R.id.et_health_imc_information);
    layoutVisceral = root.findViewById(R.id.layout_visceral);
    etHealthPercentageGreaseInformation = root.findViewById(R.id.et_health_percentage_grease_information);
    txtMuscleMeasure = root.findViewById(R.id.txt_muscle_measure);
    etHealthMuscleMassInformation = root.findViewById(R.id.et_health_muscle_mass_information);
    txtRequired = root.findViewById(R.id.txt_required);
    btnRegisterData = root.findViewById(R.id.btn_register_data);
    progress = root.findViewById(R.id.progress);
    // The R.id.dataBinding tag lets DataBindingUtil.getBinding(root) return this binding.
    root.setTag(R.id.dataBinding, this);
  }

  public static ManualWeightBinding inflate(LayoutInflater inflater) {
    // Passes no binding component and no parent; the root is not attached, so the caller adds it
    // to its container.
    return new ManualWeightBinding(null, inflater.inflate(R.layout.manual_weight, null, false));
  }

  public int getPrimaryColor() {
    return primaryColor;
  }

  /** The register button in the centre's colour. */
  public void setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
    // With this colour set, the register button shows it while enabled and light grey with dark
    // grey text while disabled; its enabled text colour is kept.
    tintButton(btnRegisterData, primaryColor);
  }

  public int getSecondaryColor() {
    return secondaryColor;
  }

  /** The required-fields note in the centre's second colour. */
  public void setSecondaryColor(int secondaryColor) {
    this.secondaryColor = secondaryColor;
    // One colour for every state of the note, as setTextColor with an int applies.
    txtRequired.setTextColor(secondaryColor);
  }
}
