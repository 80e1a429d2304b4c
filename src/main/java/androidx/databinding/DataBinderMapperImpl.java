package androidx.databinding;

import android.view.View;

import bindings.SignUpLoginBindingImpl;

import com.proyecto.easyfitmx.R;

/**
 * Maps each data-binding layout to its binding class, as the data-binding compiler's generated
 * mapper does; DataBindingUtil loads it by this name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_sing_up_login) {
      return new SignUpLoginBindingImpl(component, view);
    }
    return null;
  }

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
