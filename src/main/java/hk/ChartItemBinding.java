package hk;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * a chart row (no adapter in the build shows one).
 */
public final class ChartItemBinding implements ViewBinding {
  private final View rootView;

  public ChartItemBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
