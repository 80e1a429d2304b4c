/*
 * Holds the percent-load picker dialog's list and its cancel and confirm buttons, found once in
 * the inflated root, and colours the confirm button. setThemeColor takes a colour resource,
 * resolves it against the root view's context and passes the result to setTint. setTint takes a
 * colour that is already resolved, so calling it directly recolours the button but leaves
 * themeColor as it was.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** dialog_percent_load_picker: the loads in percent to pick one from, cancel and confirm. */
public final class PercentPickerBinding implements ViewBinding {
  private final View rootView;

  public final RecyclerView rvPercentLoad;

  public final Button btnCancelOrdinalPicker;

  public final Button btnConfirmOrdinalPicker;

  /**
   * The last colour resource passed to setThemeColor, 0 until then; getThemeColor returns this
   * resource as given, not the resolved colour.
   */
  private int themeColor;

  private PercentPickerBinding(View root) {
    rootView = root;
    rvPercentLoad = root.findViewById(R.id.rv_percent_load);
    btnCancelOrdinalPicker = root.findViewById(R.id.btn_cancel_ordinal_picker);
    btnConfirmOrdinalPicker = root.findViewById(R.id.btn_confirm_ordinal_picker);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public int getThemeColor() {
    return themeColor;
  }

  /** The picker's colour, as a colour resource. */
  public void setThemeColor(int themeColor) {
    this.themeColor = themeColor;
    setTint(ContextCompat.getColor(rootView.getContext(), themeColor));
  }

  /** Tints the confirm button in [color]. */
  public void setTint(int color) {
    databinding.ImmediateBinding.tintButton(btnConfirmOrdinalPicker, color);
  }

  public static PercentPickerBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent and not attached, so the caller places the root
    // itself.
    return new PercentPickerBinding(inflater.inflate(R.layout.dialog_percent_load_picker, null, false));
  }
}
