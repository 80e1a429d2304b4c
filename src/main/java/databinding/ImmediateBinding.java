package databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A binding whose setters apply each variable to its views at once, so nothing is ever left to
 * bind.
 */
public abstract class ImmediateBinding extends ViewDataBinding {

  protected ImmediateBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  /**
   * Paints [button] in [color] while it is enabled, and light grey with dark grey text while it is
   * disabled, so the two states differ and stay readable.
   */
  public static void tintButton(Button button, int color) {
    int[][] states = {{-android.R.attr.state_enabled}, {}};
    int text = button.getTextColors().getColorForState(new int[] {android.R.attr.state_enabled}, 0xFFFFFFFF);
    button.setBackgroundTintList(new ColorStateList(states, new int[] {0xFFE0E0E0, color}));
    button.setTextColor(new ColorStateList(states, new int[] {0xFF616161, text}));
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
