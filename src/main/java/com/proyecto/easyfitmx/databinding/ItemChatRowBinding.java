/*
 * View binding for one list row. inflate creates it and bind finds the title, subtitle and badge
 * texts under the row's root, for the conversation and professional lists to fill.
 */
package com.proyecto.easyfitmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** item_chat_row: a conversation or a professional in a list, with an unread count. */
public final class ItemChatRowBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView tvRowTitle;
  public final TextView tvRowSubtitle;
  public final TextView tvRowBadge;

  private ItemChatRowBinding(LinearLayout root, TextView tvRowTitle, TextView tvRowSubtitle, TextView tvRowBadge) {
    this.root = root;
    this.tvRowTitle = tvRowTitle;
    this.tvRowSubtitle = tvRowSubtitle;
    this.tvRowBadge = tvRowBadge;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ItemChatRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Given the list as parent, the row gets that parent's layout params without being added, and
    // the list attaches it itself.
    View root = inflater.inflate(R.layout.item_chat_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChatRowBinding bind(View root) {
    // Each lookup may give null for a missing id, and a non-LinearLayout root fails the cast.
    return new ItemChatRowBinding((LinearLayout) root, root.findViewById(R.id.tv_row_title), root.findViewById(R.id.tv_row_subtitle), root.findViewById(R.id.tv_row_badge));
  }
}
