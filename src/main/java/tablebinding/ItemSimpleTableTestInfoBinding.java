/*
 * Wraps an already inflated item_simple_table_test_info row: a LinearLayout with a date text, an
 * arrow image and a nested LinearLayout. There is no inflate here, so the caller inflates the row
 * and passes it to bind.
 */
package tablebinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.proyecto.easyfitmx.R;

/**
 * item_simple_table_test_info: a dated row with the arrow and the table it opens.
 */
public final class ItemSimpleTableTestInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvTableTestInfoDate;

  public final LinearLayout layoutContentTable;

  public final ImageView ivTableTestInfoArrow;

  public ItemSimpleTableTestInfoBinding(LinearLayout rootView, TextView tvTableTestInfoDate, LinearLayout layoutContentTable, ImageView ivTableTestInfoArrow) {
    this.rootView = rootView;
    this.tvTableTestInfoDate = tvTableTestInfoDate;
    this.layoutContentTable = layoutContentTable;
    this.ivTableTestInfoArrow = ivTableTestInfoArrow;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be the row's LinearLayout root, or the cast throws. The three children
   * are looked up below it.
   */
  public static ItemSimpleTableTestInfoBinding bind(View view) {
    return new ItemSimpleTableTestInfoBinding((LinearLayout) view,
        view.findViewById(R.id.tv_table_test_info_date),
        view.findViewById(R.id.layout_content_table),
        view.findViewById(R.id.iv_table_test_info_arrow));
  }
}
