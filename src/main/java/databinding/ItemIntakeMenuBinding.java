/*
 * Binds one intake row of the diet: its name text and the LinearLayout that its menu rows are
 * added to. It keeps no variables, so it only holds the two views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.proyecto.easyfitmx.R;

/**
 * item_intake_menu: one intake of the day's diet: its name and its menu rows.
 */
public final class ItemIntakeMenuBinding extends ImmediateBinding {
  public final TextView tvIntakeName;

  public final LinearLayout llIntakeMenu;

  private ItemIntakeMenuBinding(View root) {
    // No binding component is used, so null goes to ImmediateBinding.
    super(null, root);
    tvIntakeName = root.findViewById(R.id.tv_intake_name);
    llIntakeMenu = root.findViewById(R.id.ll_intake_menu);
  }

  public static ItemIntakeMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the row is added to parent at once or left for the caller to
    // add.
    return new ItemIntakeMenuBinding(inflater.inflate(R.layout.item_intake_menu, parent, attachToParent));
  }
}
