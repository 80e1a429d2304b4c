/*
 * Binds the dialog_app_fit_sync layout. inflate inflates it, and the private constructor looks up
 * the fragment container by id and exposes it together with the root.
 */
package com.zalnerix.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/**
 * dialog_app_fit_sync: the Google Fit consent's container, which adds AppFitFragment.
 */
public final class DialogAppFitSyncBinding implements ViewBinding {
  private final View rootView;

  public final FragmentContainerView dialogAppFitSync;

  private DialogAppFitSyncBinding(View rootView) {
    this.rootView = rootView;
    // There is no check after the lookup, so if the inflated view lacks this id the field stays
    // null.
    dialogAppFitSync = rootView.findViewById(R.id.dialog_app_fit_sync);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, the inflater returns the parent rather than the inflated layout, so
   * the root and the lookup then work on the parent.
   */
  public static DialogAppFitSyncBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new DialogAppFitSyncBinding(inflater.inflate(R.layout.dialog_app_fit_sync, parent, attachToParent));
  }
}
