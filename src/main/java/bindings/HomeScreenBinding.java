/*
 * Binds the home screen card. inflate inflates item_home_screen against parent without attaching
 * it, casts its root to LinearLayout and looks up the start button by id. The private constructor
 * keeps both, and getRoot returns that same root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** item_home_screen: the home card that invites the member to start training. */
public final class HomeScreenBinding implements ViewBinding {
  public final LinearLayout root;

  public final Button startButton;

  private HomeScreenBinding(LinearLayout root, Button startButton) {
    this.root = root;
    this.startButton = startButton;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static HomeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_home_screen, parent, false);
    return new HomeScreenBinding((LinearLayout) root, root.findViewById(R.id.btn_home_screen_start));
  }
}
