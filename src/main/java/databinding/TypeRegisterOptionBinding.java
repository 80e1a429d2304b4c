/*
 * Finds one option's title, button and radio button inside the root it is given, so the same
 * layout can be wrapped once per include without the ids in one include reaching the other. It
 * sets no tag and has no inflate, and primaryColor is only held.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.proyecto.easyfitmx.R;

/** item_type_register_option: one choice of what to log, its title and its button. */
public final class TypeRegisterOptionBinding extends ImmediateBinding {
  public final TextView txtTitleFilter;

  public final Button buttonSelectSport;

  public final RadioButton radioButton;

  public int primaryColor;

  public TypeRegisterOptionBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    txtTitleFilter = root.findViewById(R.id.txt_title_filter);
    buttonSelectSport = root.findViewById(R.id.button_select_sport);
    radioButton = root.findViewById(R.id.rb_type_register_option);
  }
}
