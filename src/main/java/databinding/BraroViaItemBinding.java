/*
 * Binds a series card. The constructor finds the header, the delete button's parts and the field
 * container, then exposes the same three delete views under a second set of names. setPrimaryColor
 * keeps the colour and repaints the header text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/**
 * itemview_edit_serie: a series: its title, the delete button (its icon and label) and the rows
 * of its fields.
 */
public final class BraroViaItemBinding implements ViewBinding {
  private final View rootView;

  public final TextView tvHeader;

  public final View deleteButton;

  public final ImageView deleteIcon;

  public final TextView titleText;

  public final LinearLayout lyContents;

  /** The delete button, its icon and its label, as the self-training screens name them. */
  public final View removeSerieEdit;

  public final ImageView iconMessage;

  public final TextView braroViaTextLabelMessage;

  /**
   * Public, so it can be written directly, but only setPrimaryColor also recolours tvHeader;
   * writing the field alone changes nothing on screen.
   */
  public int primaryColor;

  private BraroViaItemBinding(View root) {
    rootView = root;
    tvHeader = root.findViewById(R.id.tv_header);
    deleteButton = root.findViewById(R.id.btn_delete_serie);
    deleteIcon = root.findViewById(R.id.iv_delete_serie);
    titleText = root.findViewById(R.id.tv_delete_serie);
    lyContents = root.findViewById(R.id.ly_contents);
    // These are the same view objects as deleteButton, deleteIcon and titleText, not copies, so a
    // change made through either name shows on the one view.
    removeSerieEdit = deleteButton;
    iconMessage = deleteIcon;
    braroViaTextLabelMessage = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public void setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
    // Only the header text takes the colour; the delete button, its icon and its label keep
    // theirs.
    tvHeader.setTextColor(primaryColor);
  }

  public static BraroViaItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_edit_serie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BraroViaItemBinding(root);
  }
}
