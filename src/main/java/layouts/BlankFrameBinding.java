/*
 * Binds the blank_frame layout's root FrameLayout; the private constructor leaves inflate as the
 * only way to get one.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/**
 * blank_frame: an empty frame.
 */
public final class BlankFrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  private BlankFrameBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BlankFrameBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Passing false leaves attaching the root to the caller; the cast holds only while
    // blank_frame's root is a FrameLayout.
    return new BlankFrameBinding((FrameLayout) inflater.inflate(R.layout.blank_frame, parent, false));
  }
}
