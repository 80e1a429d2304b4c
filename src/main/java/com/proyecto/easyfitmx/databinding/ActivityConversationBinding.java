/*
 * View binding for the conversation screen. inflate creates the layout, and bind looks up the name
 * text, the message list and the send bar inside the root for ConversationActivity to fill and
 * listen to.
 */
package com.proyecto.easyfitmx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** activity_conversation: who the conversation is with, its messages and the bar that sends one. */
public final class ActivityConversationBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView tvConversationName;
  public final RecyclerView rvMessages;
  public final BottomBarSendMessageComponent bottomBar;

  private ActivityConversationBinding(LinearLayout root, TextView tvConversationName, RecyclerView rvMessages, BottomBarSendMessageComponent bottomBar) {
    this.root = root;
    this.tvConversationName = tvConversationName;
    this.rvMessages = rvMessages;
    this.bottomBar = bottomBar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityConversationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of parent, and addView then attaches
    // it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityConversationBinding bind(View root) {
    // findViewById searches the root's tree, so a missing id leaves that field null rather than
    // failing, while a root that is not a LinearLayout fails the cast.
    return new ActivityConversationBinding((LinearLayout) root, root.findViewById(R.id.tv_conversation_name), root.findViewById(R.id.rv_messages), root.findViewById(R.id.bottom_bar));
  }
}
