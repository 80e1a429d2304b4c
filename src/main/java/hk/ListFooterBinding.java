package hk;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * a list's footer (no adapter in the build shows one).
 */
public final class ListFooterBinding implements ViewBinding {
  private final View rootView;

  public ListFooterBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
