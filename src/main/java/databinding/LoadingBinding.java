/*
 * Holds a content layout and a progress bar for subclasses such as SelfTrainingGroupsBinding, and
 * declares 0 observable local fields to the base.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final ProgressBar progressBar;

  public LoadingBinding(Object _bindingComponent, View _root,
      LinearLayout contentLayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
  }
}
