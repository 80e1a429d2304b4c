/*
 * Wraps item_chat_promo's root LinearLayout and its one text view; both inflate and direct binding
 * of an existing view end in bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** item_chat_promo: the home card that invites the member to the chat. */
public final class ChatPromoBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView tvChatPromo;

  private ChatPromoBinding(LinearLayout root, TextView tvChatPromo) {
    this.root = root;
    this.tvChatPromo = tvChatPromo;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ChatPromoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatPromoBinding bind(View root) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout, and
    // tvChatPromo is null if the view has no tv_chat_promo child.
    return new ChatPromoBinding((LinearLayout) root, root.findViewById(R.id.tv_chat_promo));
  }
}
