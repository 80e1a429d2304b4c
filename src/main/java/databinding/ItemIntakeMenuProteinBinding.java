/*
 * Binds one macronutrient amount row of an intake's menu, exposing its value text. It can be
 * inflated against a parent or alone.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.proyecto.easyfitmx.R;

/**
 * item_intake_menu_protein: one amount of an intake's menu (proteins, carbohydrates or fats).
 */
public final class ItemIntakeMenuProteinBinding extends ImmediateBinding {
  public final TextView txtIntakeMenuProteinValue;

  private ItemIntakeMenuProteinBinding(View root) {
    super(null, root);
    // The value text is the only view kept; any label comes from the layout itself.
    txtIntakeMenuProteinValue = root.findViewById(R.id.txt_intake_menu_protein_value);
  }

  public static ItemIntakeMenuProteinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new ItemIntakeMenuProteinBinding(inflater.inflate(R.layout.item_intake_menu_protein, parent, attachToParent));
  }

  public static ItemIntakeMenuProteinBinding inflate(LayoutInflater inflater) {
    // The short form uses no parent and no attach, so the row has no parent layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }
}
