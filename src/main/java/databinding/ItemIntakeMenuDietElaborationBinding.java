/*
 * Binds the row holding an intake's preparation text, looked up once so callers set it through the
 * field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.proyecto.easyfitmx.R;

/**
 * item_intake_menu_diet_elaboration: how an intake is made.
 */
public final class ItemIntakeMenuDietElaborationBinding extends ImmediateBinding {
  public final TextView tvDietElaborationDescription;

  private ItemIntakeMenuDietElaborationBinding(View root) {
    super(null, root);
    // No binding component is passed, so ImmediateBinding receives null.
    tvDietElaborationDescription = root.findViewById(R.id.tv_diet_elaboration_description);
  }

  public static ItemIntakeMenuDietElaborationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the row joins parent now.
    return new ItemIntakeMenuDietElaborationBinding(inflater.inflate(R.layout.item_intake_menu_diet_elaboration, parent, attachToParent));
  }
}
