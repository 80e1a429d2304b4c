/*
 * Binds the item_simple_selector layout. Its ConstraintLayout root is exposed both as the root and
 * as constraintSimpleSelector, together with its one TextView, found once in the constructor.
 */
package viewbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** item_simple_selector: one choice of a list, its text on a selectable row. */
public final class SimpleItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout constraintSimpleSelector;

  public final TextView simpleTextviewItem;

  private SimpleItemBinding(ConstraintLayout root) {
    rootView = root;
    // The same view as rootView, exposed under the layout's own name.
    constraintSimpleSelector = root;
    // The lookup happens once, when the binding is built. It holds null if the inflated layout has
    // no view with this id.
    simpleTextviewItem = root.findViewById(R.id.simple_textview_item);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SimpleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, and added only when asked. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_simple_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SimpleItemBinding((ConstraintLayout) root);
  }
}
