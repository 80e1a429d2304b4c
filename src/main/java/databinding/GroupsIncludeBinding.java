/*
 * Wraps an already inflated groups view without looking up any children, so getRoot is all it
 * offers.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The groups part that the self-training groups layout includes. */
public final class GroupsIncludeBinding implements ViewBinding {
  private final View rootView;

  private GroupsIncludeBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes the given view as it is, with no id check or cast.
   */
  public static GroupsIncludeBinding bind(View rootView) {
    return new GroupsIncludeBinding(rootView);
  }
}
