/*
 * Wraps an inflated component_toolbar view so that callers reach its back arrow as a field. bind
 * looks up iv_back once, and the binding keeps both the root and the arrow.
 */
package com.zaltalin.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/**
 * component_toolbar: the back arrow of a screen.
 */
public final class ComponentToolbarBinding implements ViewBinding {
  private final View rootView;

  public final ImageView ivBack;

  private ComponentToolbarBinding(View rootView, ImageView ivBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ComponentToolbarBinding bind(View rootView) {
    // findViewById returns null when the root holds no iv_back view, and ivBack is then null.
    return new ComponentToolbarBinding(rootView, rootView.findViewById(R.id.iv_back));
  }
}
