/*
 * Base binding for the sign-up/log-in screen. Its subclass passes in the two logos and the tab
 * layout, and it implements setPrimaryColor.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * The sign-up/log-in screen: the two logos and the tabs; primaryColor tints the tabs.
 */
public abstract class SignUpLoginBinding extends ViewDataBinding {
  public final ImageView appLogo;

  public final ImageView brandLogo;

  public final TabLayout tabLayout;

  public int primaryColor;

  public SignUpLoginBinding(Object _bindingComponent, View _root,
      ImageView appLogo, ImageView brandLogo, TabLayout tabLayout) {
    // Passes 0 as the count of observed local fields, so none of this layout's fields are watched.
    super(_bindingComponent, _root, 0);
    this.appLogo = appLogo;
    this.brandLogo = brandLogo;
    this.tabLayout = tabLayout;
  }

  public abstract void setPrimaryColor(int primaryColor);
}
