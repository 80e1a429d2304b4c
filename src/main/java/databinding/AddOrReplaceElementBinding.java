/*
 * Holds a row's four views, each looked up once in the constructor, plus a selected position that
 * only this binding stores and callers set and read through the accessors. The root is tagged with
 * this binding so the binding can be found again from the row view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.proyecto.easyfitmx.R;
import com.zalnerix.common.ui.SwitchComponent;

/** item_add_or_replace_element: a class or sport row: its picture, its name, its switch and its add button. */
public final class AddOrReplaceElementBinding extends ImmediateBinding {
  public final ImageView image;

  public final TextView nameText;

  public final SwitchComponent switchView;

  public final Button addButton;

  /**
   * Starts at 0 until setSelectedPosition is called; nothing here checks its range.
   */
  private int selectedPosition;

  public AddOrReplaceElementBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    image = root.findViewById(R.id.iv_element);
    nameText = root.findViewById(R.id.tv_element_name);
    switchView = root.findViewById(R.id.switch_element);
    addButton = root.findViewById(R.id.btn_add_element);
    // Tagging under R.id.dataBinding lets code that holds only the row view get this binding back.
    root.setTag(R.id.dataBinding, this);
  }

  public static AddOrReplaceElementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so its layout params apply, but never attached by the inflater;
    // attachToParent alone decides whether addView runs, and true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_or_replace_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new AddOrReplaceElementBinding(null, root);
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }
}
