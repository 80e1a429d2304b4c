/*
 * Exposes a shop category's list, progress bar and sort button, found once in the constructor, and
 * tags the root. Both inflate paths end in DataBindingUtil. setPrimaryColor stores the colour and
 * tints the progress bar, and getPrimaryColor reports the stored value.
 */
package databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.easyfitmx.R;

/**
 * fragment_categories_shop: the sort button, the category's products and the progress bar over them.
 */
public final class FragmentCategoriesShopBinding extends ImmediateBinding {
  public final RecyclerView recyclerView;

  public final ProgressBar progressBar;

  public final Button sortButton;

  private int primaryColor;

  public FragmentCategoriesShopBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    recyclerView = root.findViewById(R.id.recycler_view);
    progressBar = root.findViewById(R.id.progress_bar);
    sortButton = root.findViewById(R.id.sort_button);
    root.setTag(R.id.dataBinding, this);
  }

  public static FragmentCategoriesShopBinding inflate(LayoutInflater inflater) {
    // Shortcut for the no-parent case: nothing is attached, and the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentCategoriesShopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_categories_shop, parent, attachToParent);
  }

  public int getPrimaryColor() {
    return primaryColor;
  }

  public void setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
    // Only the progress bar's indeterminate tint changes; the list and the sort button keep their
    // colours, and the stored value is 0 until this is called.
    progressBar.setIndeterminateTintList(ColorStateList.valueOf(primaryColor));
  }
}
