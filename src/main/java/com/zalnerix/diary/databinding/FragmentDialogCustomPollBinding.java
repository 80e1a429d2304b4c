/*
 * Binds the custom poll's layout, whose only bound view is the recycler list. inflate inflates the
 * layout detached, adds it to the parent when attachToParent is true, and gives the root to the
 * private constructor, which finds the list once. A null parent is fine only when attachToParent
 * is false.
 */
package com.zalnerix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** fragment_dialog_custom_poll: the list of a custom poll. */
public final class FragmentDialogCustomPollBinding implements ViewBinding {
  private final View rootView;

  public final RecyclerView recyclerView;

  private FragmentDialogCustomPollBinding(View rootView) {
    this.rootView = rootView;
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentDialogCustomPollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_custom_poll, parent, false);
    if (attachToParent) parent.addView(root);
    return new FragmentDialogCustomPollBinding(root);
  }
}
