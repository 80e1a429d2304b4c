/*
 * Abstract binding for a search screen with four selector buttons, a text input, a toolbar, title
 * and subtitle texts and an included search layout binding. It declares one observable local field
 * to the base. The selected filter value is kept in selectedFilter for the subclass's
 * setSelectedFilter.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.commonfunctions.ui.SelectorButtonCustom;

public abstract class SearchFilterBinding extends ViewDataBinding {
  /**
   * Assigned in the static block rather than in the declaration, so it is not a compile-time
   * constant, and reading it from another class triggers this class's initialization.
   */
  public static final int CLASS_INIT;

  public final SelectorButtonCustom firstSelector;

  public final SelectorButtonCustom secondSelector;

  /**
   * A nested binding for an included layout, held alongside the plain view references.
   */
  public final SearchIncludeBinding includedLayout;

  public final SelectorButtonCustom thirdSelector;

  public final SelectorButtonCustom fourthSelector;

  public final TextInputEditText searchInput;

  public final LinearLayout container;

  public final ToolbarComponent toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public int selectedFilter;

  static {
    CLASS_INIT = 0;
  }

  public SearchFilterBinding(Object _bindingComponent, View _root,
                                SelectorButtonCustom firstSelector, SelectorButtonCustom secondSelector,
                                SearchIncludeBinding includedLayout,
                                SelectorButtonCustom thirdSelector, SelectorButtonCustom fourthSelector,
                                TextInputEditText searchInput, LinearLayout container,
                                ToolbarComponent toolbar, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, 1);
    this.firstSelector = firstSelector;
    this.secondSelector = secondSelector;
    this.includedLayout = includedLayout;
    this.thirdSelector = thirdSelector;
    this.fourthSelector = fourthSelector;
    this.searchInput = searchInput;
    this.container = container;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setSelectedFilter(int selectedFilter);
}
