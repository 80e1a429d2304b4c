/*
 * Binds the fragment_blank_shop_product layout, whose root must be a FrameLayout; it has no child
 * views to expose. Both inflate overloads end in bind, which wraps the root.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/**
 * fragment_blank_shop_product: the empty start page of the product's navigation graph.
 */
public final class FragmentBlankShopProductBinding implements ViewBinding {
  private final FrameLayout rootView;

  private FragmentBlankShopProductBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentBlankShopProductBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static FragmentBlankShopProductBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added only when asked. With attachToParent true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_blank_shop_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBlankShopProductBinding bind(View rootView) {
    // If the view is not a FrameLayout, the cast throws ClassCastException.
    return new FragmentBlankShopProductBinding((FrameLayout) rootView);
  }
}
