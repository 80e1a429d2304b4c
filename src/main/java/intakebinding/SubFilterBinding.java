package intakebinding;

import android.view.View;

/** A diet intake's sub-filter: its content, which opens and closes, and its arrow. */
public final class SubFilterBinding {
  public final View root;

  public final View content;

  public final View arrow;

  public SubFilterBinding(View root, View content, View arrow) {
    this.root = root;
    this.content = content;
    this.arrow = arrow;
  }
}
