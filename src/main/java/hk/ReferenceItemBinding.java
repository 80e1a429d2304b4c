package hk;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * a reference row (no adapter in the build shows one).
 */
public final class ReferenceItemBinding implements ViewBinding {
  private final View rootView;

  public ReferenceItemBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
