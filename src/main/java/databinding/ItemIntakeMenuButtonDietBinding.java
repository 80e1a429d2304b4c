/*
 * Binds the intake validate button and an add-intake image, with two held values. tintColor
 * recolours the button's background the moment it is set, while mealIndex is only kept for the
 * caller to read back.
 */
package databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.proyecto.easyfitmx.R;

/**
 * item_intake_menu_button_diet: the button that validates an intake, in the diet's colour.
 */
public final class ItemIntakeMenuButtonDietBinding extends ImmediateBinding {
  public final Button btnValidate;

  public final ImageView imgAddIntake;

  private ItemIntakeMenuButtonDietBinding(View root) {
    super(null, root);
    btnValidate = root.findViewById(R.id.btn_validate);
    imgAddIntake = root.findViewById(R.id.img_add_intake);
  }

  public static ItemIntakeMenuButtonDietBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new ItemIntakeMenuButtonDietBinding(inflater.inflate(R.layout.item_intake_menu_button_diet, parent, attachToParent));
  }

  /**
   * Stored only; no view here reads it.
   */
  private Integer mealIndex;

  private Integer tintColor;

  public Integer getMealIndex() {
    return mealIndex;
  }

  public void setMealIndex(Integer mealIndex) {
    this.mealIndex = mealIndex;
  }

  public Integer getTintColor() {
    return tintColor;
  }

  public void setTintColor(Integer tintColor) {
    this.tintColor = tintColor;
    // A null removes the tint so the layout's own background shows. Unlike tintButton, one colour
    // covers every state, so a disabled button keeps the same colour.
    btnValidate.setBackgroundTintList(tintColor == null ? null : ColorStateList.valueOf(tintColor));
  }
}
