/*
 * View binding for the list of professionals for a new chat. inflate creates the layout and
 * attaches it only on request, and bind finds the list under the root.
 */
package com.proyecto.easyfitmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** fragment_professional_for_new_chat: the professionals a member may write to. */
public final class FragmentProfessionalForNewChatBinding implements ViewBinding {
  public final LinearLayout root;
  public final RecyclerView rvProfessionals;

  private FragmentProfessionalForNewChatBinding(LinearLayout root, RecyclerView rvProfessionals) {
    this.root = root;
    this.rvProfessionals = rvProfessionals;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentProfessionalForNewChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root, and addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_professional_for_new_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProfessionalForNewChatBinding bind(View root) {
    // A missing list id leaves rvProfessionals null, and a root that is not a LinearLayout fails
    // the cast.
    return new FragmentProfessionalForNewChatBinding((LinearLayout) root, root.findViewById(R.id.rv_professionals));
  }
}
