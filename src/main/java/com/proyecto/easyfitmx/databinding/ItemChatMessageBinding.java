/*
 * View binding for one chat message row. inflate creates the row and bind finds the message text
 * and its time under the row's root.
 */
package com.proyecto.easyfitmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** item_chat_message: one message, on the right when it is the member's own. */
public final class ItemChatMessageBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView tvMessage;
  public final TextView tvMessageTime;

  private ItemChatMessageBinding(LinearLayout root, TextView tvMessage, TextView tvMessageTime) {
    this.root = root;
    this.tvMessage = tvMessage;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ItemChatMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Given the list as parent, inflate still gives the row that parent's layout params, and the
    // false flag leaves adding the row to the list.
    View root = inflater.inflate(R.layout.item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChatMessageBinding bind(View root) {
    // A missing id leaves its text field null.
    return new ItemChatMessageBinding((LinearLayout) root, root.findViewById(R.id.tv_message), root.findViewById(R.id.tv_message_time));
  }
}
