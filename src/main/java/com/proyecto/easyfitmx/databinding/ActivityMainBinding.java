/*
 * View binding for the main screen's layout, whose root is the navigation host. inflate creates
 * the view and attaches it only on request, and bind casts it, so both fields hold that one view.
 */
package com.proyecto.easyfitmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/**
 * activity_main: the host of the app's main navigation graph.
 */
public final class ActivityMainBinding implements ViewBinding {
  private final FragmentContainerView rootView;

  public final FragmentContainerView navHostFragment;

  private ActivityMainBinding(FragmentContainerView rootView,
      FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params, and the false flag keeps addView
    // from being reached.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // A layout whose root is not a FragmentContainerView fails this cast.
    return new ActivityMainBinding((FragmentContainerView) rootView,
        (FragmentContainerView) rootView);
  }
}
