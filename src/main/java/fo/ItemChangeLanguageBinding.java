/*
 * Wraps one language row, finding its container and radio button once at construction, so an
 * adapter can inflate it per row and tint the radio with the app's colour.
 */
package fo;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/**
 * item_change_language: one language of the list: the row and its radio button.
 */
public final class ItemChangeLanguageBinding implements ViewBinding {
  private final View rootView;

  public final View itemContainer;

  public final RadioButton rbSettingsItemChangeLanguage;

  private ItemChangeLanguageBinding(View rootView) {
    this.rootView = rootView;
    itemContainer = rootView.findViewById(R.id.item_container);
    rbSettingsItemChangeLanguage = rootView.findViewById(R.id.rb_settings_item_change_language);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * attachToParent goes straight to the inflater; inside a RecyclerView it has to be false, since
   * the list attaches rows itself.
   */
  public static ItemChangeLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new ItemChangeLanguageBinding(inflater.inflate(R.layout.item_change_language, parent, attachToParent));
  }

  public void setAppColor(int appColor) {
    // A single-colour state list tints the button the same whether it is checked or not.
    rbSettingsItemChangeLanguage.setButtonTintList(ColorStateList.valueOf(appColor));
  }
}
