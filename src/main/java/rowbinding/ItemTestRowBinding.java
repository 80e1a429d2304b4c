/*
 * Holds direct references to the views of the item_test_row layout so a list row can fill its
 * date, value, repetitions and expandable table without looking them up again. inflate builds the
 * layout and passes it to bind, which finds each child by its id and hands all of them to the
 * constructor.
 */
package rowbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.proyecto.easyfitmx.R;

/**
 * item_test_row: a test's row: date, value, repetitions, the arrow and the table it opens.
 */
public final class ItemTestRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDate;

  public final TextView tvValue;

  public final TextView tvRepetitions;

  public final LinearLayout layoutContentTable;

  public final ImageView ivTableTestInfoArrow;

  public ItemTestRowBinding(LinearLayout rootView, TextView tvDate, TextView tvValue, TextView tvRepetitions, LinearLayout layoutContentTable, ImageView ivTableTestInfoArrow) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvValue = tvValue;
    this.tvRepetitions = tvRepetitions;
    this.layoutContentTable = layoutContentTable;
    this.ivTableTestInfoArrow = ivTableTestInfoArrow;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The view must itself be the row's LinearLayout, or the cast throws; an id that the layout
   * lacks leaves its field null.
   */
  public static ItemTestRowBinding bind(View view) {
    return new ItemTestRowBinding((LinearLayout) view,
        view.findViewById(R.id.tv_date),
        view.findViewById(R.id.tv_value),
        view.findViewById(R.id.tv_repetitions),
        view.findViewById(R.id.layout_content_table),
        view.findViewById(R.id.iv_table_test_info_arrow));
  }

  /**
   * Passing false keeps the row unattached: the parent only supplies layout params, and the list
   * adds the view itself.
   */
  public static ItemTestRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return bind(inflater.inflate(R.layout.item_test_row, parent, false));
  }
}
