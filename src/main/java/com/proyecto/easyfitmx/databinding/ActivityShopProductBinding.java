/*
 * View binding for the product layout, whose root is the fragment container hosting its
 * navigation. inflate creates the view and attaches it only on request, and bind casts it, so both
 * fields refer to the one root.
 */
package com.proyecto.easyfitmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/**
 * activity_shop_product: the host of the product's navigation graph.
 */
public final class ActivityShopProductBinding implements ViewBinding {
  private final FragmentContainerView rootView;

  public final FragmentContainerView fragmentNavHost;

  private ActivityShopProductBinding(FragmentContainerView rootView,
      FragmentContainerView fragmentNavHost) {
    this.rootView = rootView;
    this.fragmentNavHost = fragmentNavHost;
  }

  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }

  public static ActivityShopProductBinding inflate(LayoutInflater inflater) {
    // A null parent with the false flag never reaches addView, so this form is for a root that is
    // set as content.
    return inflate(inflater, null, false);
  }

  public static ActivityShopProductBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shop_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityShopProductBinding bind(View rootView) {
    // A root that is not a FragmentContainerView fails this cast.
    return new ActivityShopProductBinding((FragmentContainerView) rootView,
        (FragmentContainerView) rootView);
  }
}
