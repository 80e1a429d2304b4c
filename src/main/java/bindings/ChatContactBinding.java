/*
 * Wraps item_chat_contact's root LinearLayout and its single text view; inflate builds the view,
 * then hands it to bind, which casts the root and looks up the text view by id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** item_chat_contact: the home card that leads to the centre's contacts. */
public final class ChatContactBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView tvChatContact;

  private ChatContactBinding(LinearLayout root, TextView tvChatContact) {
    this.root = root;
    this.tvChatContact = tvChatContact;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ChatContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's own root; it is
    // added to parent by hand only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_chat_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatContactBinding bind(View root) {
    return new ChatContactBinding((LinearLayout) root, root.findViewById(R.id.tv_chat_contact));
  }
}
