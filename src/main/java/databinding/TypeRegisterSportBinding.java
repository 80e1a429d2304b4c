/*
 * Binds the screen that chooses what to log in the calendar: the toolbar, two
 * TypeRegisterOptionBinding wrappers, and the create-sport and next buttons. After finding them it
 * tags the root with the binding. apiUrl, token and primaryColor are plain fields that the binding
 * itself never reads.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.proyecto.easyfitmx.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * fragment_type_register_sport_activity: what to log in the calendar, a class or a sport (two
 * options), or a new sport.
 */
public final class TypeRegisterSportBinding extends ImmediateBinding {
  public final ToolbarComponent toolbar;

  public final TypeRegisterOptionBinding layoutActivate;

  public final TypeRegisterOptionBinding layoutDeactivate;

  public final Button buttonCreateSport;

  public final Button nextButton;

  public String apiUrl;

  public String token;

  public int primaryColor;

  public TypeRegisterSportBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    toolbar = root.findViewById(R.id.toolbar);
    // Each option wraps its own included sub-view, so lookups of the ids the two includes share
    // stay inside that include. Both wrappers get the same binding component.
    layoutActivate = new TypeRegisterOptionBinding(bindingComponent, root.findViewById(R.id.layout_activate));
    layoutDeactivate = new TypeRegisterOptionBinding(bindingComponent, root.findViewById(R.id.layout_deactivate));
    buttonCreateSport = root.findViewById(R.id.button_create_sport);
    nextButton = root.findViewById(R.id.button_next_type_register);
    root.setTag(R.id.dataBinding, this);
  }

  public static TypeRegisterSportBinding inflate(LayoutInflater inflater) {
    // No binding component and no parent, so the caller attaches the root.
    return new TypeRegisterSportBinding(null, inflater.inflate(R.layout.fragment_type_register_sport_activity, null, false));
  }
}
