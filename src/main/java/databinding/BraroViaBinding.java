/*
 * A plain view binding for one field row of a series. The constructor resolves the six row views
 * once from the inflated root, and inflate decides whether the row joins its parent. Nothing here
 * reacts to edits; callers drive the views directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/**
 * item_edit_parameters: one field of a series: its icon, name and value, the pencil that edits it
 * and the mark shown while it is edited.
 */
public final class BraroViaBinding implements ViewBinding {
  private final View rootView;

  public final View lyEditParameter;

  public final ImageView ivParameterIcon;

  public final TextView tvParameterName;

  /**
   * Declared as TextView, so callers reach only TextView methods through this field whatever
   * subclass the layout holds.
   */
  public final TextView etEditParameter;

  public final ImageView ivEditParameter;

  public final View viewEditIndicator;

  private BraroViaBinding(View root) {
    rootView = root;
    lyEditParameter = root.findViewById(R.id.ly_edit_parameter);
    ivParameterIcon = root.findViewById(R.id.iv_parameter_icon);
    tvParameterName = root.findViewById(R.id.tv_parameter_name);
    etEditParameter = root.findViewById(R.id.et_edit_parameter);
    ivEditParameter = root.findViewById(R.id.iv_edit_parameter);
    viewEditIndicator = root.findViewById(R.id.view_edit_indicator);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BraroViaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the row is added by addView only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BraroViaBinding(root);
  }
}
