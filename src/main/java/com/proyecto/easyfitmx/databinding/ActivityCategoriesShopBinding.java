/*
 * View binding for a layout whose root is itself the fragment container. inflate creates the view
 * and attaches it only on request, and bind wraps it, so getRoot and fragmentNavHost return the
 * same view.
 */
package com.proyecto.easyfitmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/**
 * activity_categories_shop: the host of the categories' navigation graph (the activity sets it).
 */
public final class ActivityCategoriesShopBinding implements ViewBinding {
  private final FragmentContainerView rootView;

  public final FragmentContainerView fragmentNavHost;

  private ActivityCategoriesShopBinding(FragmentContainerView rootView,
      FragmentContainerView fragmentNavHost) {
    this.rootView = rootView;
    this.fragmentNavHost = fragmentNavHost;
  }

  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }

  public static ActivityCategoriesShopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCategoriesShopBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_categories_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCategoriesShopBinding bind(View rootView) {
    // One cast root fills both fields, and a layout whose root is not a FragmentContainerView
    // fails here.
    return new ActivityCategoriesShopBinding((FragmentContainerView) rootView,
        (FragmentContainerView) rootView);
  }
}
