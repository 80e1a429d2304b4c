/*
 * Binds item_table_cell, a LinearLayout with title and value texts and a divider view. It can bind
 * a view the caller already has or one inflated here.
 */
package tablebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.proyecto.easyfitmx.R;

/**
 * item_table_cell: a cell of a test row's table: its divider, title and value.
 */
public final class ItemTableCellBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textTitle;

  public final TextView textValue;

  public final View layoutDivider;

  public ItemTableCellBinding(LinearLayout rootView, TextView textTitle, TextView textValue, View layoutDivider) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textValue = textValue;
    this.layoutDivider = layoutDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The cast requires the layout's root to be a LinearLayout. Each child is found by id once, so
   * callers set the texts through the fields.
   */
  public static ItemTableCellBinding bind(View view) {
    return new ItemTableCellBinding((LinearLayout) view,
        view.findViewById(R.id.text_title),
        view.findViewById(R.id.text_value),
        view.findViewById(R.id.layout_divider));
  }

  /**
   * No parent is given, so the caller adds getRoot() to its row.
   */
  public static ItemTableCellBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_table_cell, null, false));
  }
}
