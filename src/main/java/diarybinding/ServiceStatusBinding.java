/*
 * Inflates the scale service card's layout without attaching it and hands back its root; it looks
 * up no child views, so callers reach only the root.
 */
package diarybinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** fragment_service_status: the scale service's card. */
public final class ServiceStatusBinding implements ViewBinding {
  public final View root;

  private ServiceStatusBinding(View root) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * The parent only supplies layout parameters here; passing false leaves attaching to the
   * fragment framework, which adds the returned root itself.
   */
  public static ServiceStatusBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return new ServiceStatusBinding(inflater.inflate(R.layout.fragment_service_status, parent, false));
  }
}
