/*
 * View binding for the routine details layout, whose root is the fragment container hosting its
 * navigation. inflate makes the view, bind casts it, and getRoot and fragmentNavHost return the
 * same object.
 */
package com.proyecto.easyfitmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/**
 * activity_routine_details: the host of the library routine's navigation graph.
 */
public final class ActivityRoutineDetailsBinding implements ViewBinding {
  private final FragmentContainerView rootView;

  public final FragmentContainerView fragmentNavHost;

  private ActivityRoutineDetailsBinding(FragmentContainerView rootView,
      FragmentContainerView fragmentNavHost) {
    this.rootView = rootView;
    this.fragmentNavHost = fragmentNavHost;
  }

  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }

  public static ActivityRoutineDetailsBinding inflate(LayoutInflater inflater) {
    // A null parent with the false flag never reaches addView.
    return inflate(inflater, null, false);
  }

  public static ActivityRoutineDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets inflate hand back the new root rather than parent, and the explicit
    // addView runs only on request with a non-null parent.
    View root = inflater.inflate(R.layout.activity_routine_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRoutineDetailsBinding bind(View rootView) {
    return new ActivityRoutineDetailsBinding((FragmentContainerView) rootView,
        (FragmentContainerView) rootView);
  }
}
