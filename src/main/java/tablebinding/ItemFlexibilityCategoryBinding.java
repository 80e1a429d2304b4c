/*
 * Binds item_flexibility_category, a LinearLayout holding a title and a gender text. It can bind a
 * view the caller already has (bind) or one it inflates itself (inflate).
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
 * item_flexibility_category: the head of a test row's table.
 */
public final class ItemFlexibilityCategoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textTitle;

  public final TextView textGender;

  public ItemFlexibilityCategoryBinding(LinearLayout rootView, TextView textTitle, TextView textGender) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textGender = textGender;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Casts the given view to LinearLayout, throwing ClassCastException otherwise, and finds both
   * texts beneath it. An absent id leaves its field null.
   */
  public static ItemFlexibilityCategoryBinding bind(View view) {
    return new ItemFlexibilityCategoryBinding((LinearLayout) view,
        view.findViewById(R.id.text_title),
        view.findViewById(R.id.text_gender));
  }

  /**
   * Inflated with no parent, so the caller must add getRoot() to its table.
   */
  public static ItemFlexibilityCategoryBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_flexibility_category, null, false));
  }
}
