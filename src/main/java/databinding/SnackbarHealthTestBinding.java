/*
 * Wraps the health-test snackbar's LinearLayout root and finds its title, description, two buttons
 * and close icon there once. Colours are applied when set and not stored. setPrimaryColor tints
 * the action button and colours the more-info text, and setSecondaryColor colours only the title.
 * Both take colour values, not resource ids.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** snackbar_health_test: a health test's explanation at the foot of its screen. */
public final class SnackbarHealthTestBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView tvTitle;

  public final TextView tvDescription;

  public final Button btnMoreInfo;

  public final Button btnAction;

  public final ImageView btnClose;

  /**
   * Package-private, so only code in this package builds it around an existing root.
   */
  SnackbarHealthTestBinding(LinearLayout root) {
    this.root = root;
    tvTitle = root.findViewById(R.id.tv_title);
    tvDescription = root.findViewById(R.id.tv_description);
    btnMoreInfo = root.findViewById(R.id.btn_more_info);
    btnAction = root.findViewById(R.id.btn_action);
    btnClose = root.findViewById(R.id.btn_close);
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public void setPrimaryColor(int primaryColor) {
    databinding.ImmediateBinding.tintButton(btnAction, primaryColor);
    btnMoreInfo.setTextColor(primaryColor);
  }

  public void setSecondaryColor(int secondaryColor) {
    tvTitle.setTextColor(secondaryColor);
  }
}
