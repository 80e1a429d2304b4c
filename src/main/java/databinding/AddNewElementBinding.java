/*
 * Holds the view references of the add-new-element layout and inflates that layout into a binding
 * with the AndroidX data binding library. The static inflate returns the concrete binding
 * registered for the layout, cast to this type. The two int setters are left to that subclass.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.proyecto.easyfitmx.R;

public abstract class AddNewElementBinding extends ViewDataBinding {
  public final FloatingActionButton addButton;

  public final ConstraintLayout container;

  public final TextView addText;

  /**
   * Passes 0 as the count of observable local fields, so this binding tracks no observable
   * objects.
   */
  public AddNewElementBinding(Object _bindingComponent, View _root,
                                 FloatingActionButton addButton, ConstraintLayout container, TextView addText) {
    super(_bindingComponent, _root, 0);
    this.addButton = addButton;
    this.container = container;
    this.addText = addText;
  }

  public abstract void setEnabledState(int enabledState);

  public abstract void setDisplayState(int displayState);

  public static AddNewElementBinding inflate(LayoutInflater inflater,
                                                      ViewGroup
                                                              recyclerView) {
    // with the shared binder mapper's default component
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // attachToParent is false, so the caller must add the returned root to a parent itself; the
    // given parent only supplies the layout params.
    return (AddNewElementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_add_new_element_custom, recyclerView, false, component);
  }
}
