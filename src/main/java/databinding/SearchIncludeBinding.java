package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The search field part that the search filter layout includes. */
public final class SearchIncludeBinding extends ImmediateBinding {

  public SearchIncludeBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
