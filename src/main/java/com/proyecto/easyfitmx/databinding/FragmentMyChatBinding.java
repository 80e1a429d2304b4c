/*
 * View binding for the chat tab. inflate creates the layout and attaches it only on request, and
 * bind looks up the conversation list, the empty-state text and the new-chat button under the
 * root.
 */
package com.proyecto.easyfitmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** fragment_my_chat: the chat tab, the member's conversations and the new-conversation button. */
public final class FragmentMyChatBinding implements ViewBinding {
  public final LinearLayout root;
  public final RecyclerView rvConversations;
  public final TextView tvEmpty;
  public final Button btnNewChat;

  private FragmentMyChatBinding(LinearLayout root, RecyclerView rvConversations, TextView tvEmpty, Button btnNewChat) {
    this.root = root;
    this.rvConversations = rvConversations;
    this.tvEmpty = tvEmpty;
    this.btnNewChat = btnNewChat;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentMyChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root rather than parent, and attaching by hand needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyChatBinding bind(View root) {
    // Each lookup searches the root's tree, so a missing id gives a null field, while a
    // non-LinearLayout root fails the cast.
    return new FragmentMyChatBinding((LinearLayout) root, root.findViewById(R.id.rv_conversations), root.findViewById(R.id.tv_empty), root.findViewById(R.id.btn_new_chat));
  }
}
