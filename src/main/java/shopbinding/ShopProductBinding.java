/*
 * Inflates fragment_shop_product, whose root must be a FrameLayout, and exposes the product list,
 * the buy-from-web button with its surrounding layout, and the progress bar.
 */
package shopbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** fragment_shop_product: the product's page, its buy-from-web button and the wait. */
public final class ShopProductBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView rvProduct;

  public final View layoutBtnBuyFromWeb;

  public final Button btnBuyFromWeb;

  public final ProgressBar progressBar;

  private ShopProductBinding(FrameLayout rootView) {
    this.rootView = rootView;
    rvProduct = rootView.findViewById(R.id.rv_product);
    layoutBtnBuyFromWeb = rootView.findViewById(R.id.layout_btn_buy_from_web);
    btnBuyFromWeb = rootView.findViewById(R.id.btn_buy_from_web);
    progressBar = rootView.findViewById(R.id.progress_bar);
  }

  /**
   * Returns FrameLayout rather than View, so callers can use the root's frame-specific API without
   * a cast.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout parameters, and the root is never attached here. The cast throws
   * ClassCastException if the layout's root is not a FrameLayout.
   */
  public static ShopProductBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return new ShopProductBinding((FrameLayout) inflater.inflate(R.layout.fragment_shop_product, parent, false));
  }
}
