/*
 * Resolves a layout id to a new binding by checking each known layout in turn. The first match
 * builds its binding class over the inflated view. Ids found nowhere in the chain go to the
 * booking module's own mapper, so this table and that one together cover the app's data-binding
 * layouts. A layout is looked up here only if it is declared in the chain or in the booking
 * mapper.
 */
package androidx.databinding;

import android.view.View;

import bindings.AccountSelectorBinding;
import bindings.CreatePasswordBinding;
import bindings.DataAccessSettingsBinding;
import bindings.DataDownloadSettingsBinding;
import bindings.DeleteAccountSettingsBinding;
import bindings.ResetPasswordBinding;
import bindings.SignUpLoginBindingImpl;

import databinding.ContentTermsConditionsBinding;
import databinding.FragmentSignInTermsConditionsBinding;
import databinding.FragmentStepsDateBirthdayBinding;
import databinding.FragmentStepsGenderBinding;
import databinding.FragmentStepsHeightBinding;
import databinding.FragmentTermsConditionsBinding;
import databinding.FragmentVerifyEmailBinding;
import databinding.FragmentCategoriesShopBinding;
import databinding.AddNewElementBindingImpl;
import databinding.SessionListBindingImpl;
import databinding.SnackbarTrainingProgressBinding;

import com.proyecto.easyfitmx.R;

/**
 * Maps each data-binding layout to its binding class, as the data-binding compiler's generated
 * mapper does; DataBindingUtil loads it by this name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each call creates a new binding object over view with the given component; nothing is cached
   * between calls.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_sing_up_login) {
      return new SignUpLoginBindingImpl(component, view);
    }
    // The registration steps (gender, birthday, height) each have their own binding class from the
    // databinding package.
    if (layoutId == R.layout.fragment_steps_gender) {
      return new FragmentStepsGenderBinding(component, view);
    }
    if (layoutId == R.layout.fragment_steps_date_birthday) {
      return new FragmentStepsDateBirthdayBinding(component, view);
    }
    if (layoutId == R.layout.fragment_steps_height) {
      return new FragmentStepsHeightBinding(component, view);
    }
    // The terms-and-conditions content, the sign-in terms screen and the standalone terms screen
    // each map to a separate binding.
    if (layoutId == R.layout.content_terms_conditions) {
      return new ContentTermsConditionsBinding(component, view);
    }
    if (layoutId == R.layout.fragment_sign_in_terms_conditions) {
      return new FragmentSignInTermsConditionsBinding(component, view);
    }
    if (layoutId == R.layout.fragment_terms_conditions) {
      return new FragmentTermsConditionsBinding(component, view);
    }
    if (layoutId == R.layout.fragment_verify_email) {
      return new FragmentVerifyEmailBinding(component, view);
    }
    // The password screens bind to classes from the bindings package, not from databinding.
    if (layoutId == R.layout.fragment_reset_password) {
      return new ResetPasswordBinding(component, view);
    }
    if (layoutId == R.layout.fragment_create_new_password) {
      return new CreatePasswordBinding(component, view);
    }
    if (layoutId == R.layout.fragment_categories_shop) {
      return new FragmentCategoriesShopBinding(component, view);
    }
    if (layoutId == R.layout.fragment_account_selector) {
      return new AccountSelectorBinding(component, view);
    }
    // The sessions layout builds SessionListBindingImpl, so its binding class name does not follow
    // the layout name.
    if (layoutId == R.layout.fragment_sessions_training) {
      return new SessionListBindingImpl(component, view);
    }
    if (layoutId == R.layout.snackbar_training_progress) {
      return new SnackbarTrainingProgressBinding(component, view);
    }
    if (layoutId == R.layout.content_add_new_element_custom) {
      return new AddNewElementBindingImpl(component, view);
    }
    // The three data-and-account settings screens map one-to-one to their bindings.
    if (layoutId == R.layout.fragment_data_access_settings) {
      return new DataAccessSettingsBinding(component, view);
    }
    if (layoutId == R.layout.fragment_data_download_settings) {
      return new DataDownloadSettingsBinding(component, view);
    }
    if (layoutId == R.layout.fragment_delete_account_settings) {
      return new DeleteAccountSettingsBinding(component, view);
    }
    // Any unmatched id falls through to the booking mapper. A new layout in this app needs its own
    // check above, or its binding depends on what that mapper returns for an id it does not know.
    return BOOKING.getDataBinder(component, view, layoutId);
  }

  /** The booking module's own table (its timetable layouts). */
  private static final DataBinderMapper BOOKING = new com.zalnerix.elbemex.DataBinderMapperImpl();

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
