package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/**
 * blank_frame: the empty start page of a navigation graph, from which its activity opens the
 * screen it was started for.
 */
public final class FragmentBlankBinding implements ViewBinding {
  private final FrameLayout rootView;

  private FragmentBlankBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentBlankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  public static FragmentBlankBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return new FragmentBlankBinding((FrameLayout) inflater.inflate(R.layout.blank_frame, parent, false));
  }
}
