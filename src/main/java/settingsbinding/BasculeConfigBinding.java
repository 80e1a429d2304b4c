/*
 * Inflates fragment_bascule_config and keeps its root plus nine child views, each found once by
 * id, so a screen reads and writes the form through one object instead of repeated lookups.
 */
package settingsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** fragment_bascule_config: the scale's configuration: birth date, height, gender, activity level. */
public final class BasculeConfigBinding implements ViewBinding {
  private final View root;

  public final EditText dateInput;

  public final EditText heightInput;

  public final View imperialGroup;

  public final EditText feetInput;

  public final EditText inchesInput;

  public final RadioGroup genderGroup;

  public final Spinner activitySpinner;

  public final Button saveButton;

  public final View loadingView;

  /**
   * Each lookup runs once, here, under the given root. findViewById yields null for an id the
   * layout lacks, so that field is null rather than failing when the binding is created.
   */
  private BasculeConfigBinding(View root) {
    this.root = root;
    dateInput = root.findViewById(R.id.bascule_date_input);
    heightInput = root.findViewById(R.id.bascule_height_input);
    imperialGroup = root.findViewById(R.id.bascule_imperial_group);
    feetInput = root.findViewById(R.id.bascule_feet_input);
    inchesInput = root.findViewById(R.id.bascule_inches_input);
    genderGroup = root.findViewById(R.id.bascule_gender_group);
    activitySpinner = root.findViewById(R.id.bascule_activity_spinner);
    saveButton = root.findViewById(R.id.bascule_save_button);
    loadingView = root.findViewById(R.id.bascule_loading);
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attach, so the returned root stands alone until the caller adds
   * getRoot() to a container.
   */
  public static BasculeConfigBinding inflate(LayoutInflater inflater) {
    return new BasculeConfigBinding(inflater.inflate(R.layout.fragment_bascule_config, null, false));
  }
}
