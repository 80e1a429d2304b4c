/*
 * Inflates fragment_notification_notices and exposes only its root and the loading progress bar,
 * the one child the screen reaches by id.
 */
package settingsviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** fragment_notification_notices: the notices' page and its wait. */
public final class NotificationNoticesBinding implements ViewBinding {
  private final View rootView;

  public final ProgressBar loading;

  private NotificationNoticesBinding(View rootView) {
    this.rootView = rootView;
    loading = rootView.findViewById(R.id.loading);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes the same three arguments as LayoutInflater.inflate; with attachToParent false the caller
   * adds getRoot() itself.
   */
  public static NotificationNoticesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new NotificationNoticesBinding(inflater.inflate(R.layout.fragment_notification_notices, parent, attachToParent));
  }
}
