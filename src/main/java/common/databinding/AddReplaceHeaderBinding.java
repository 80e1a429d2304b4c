/*
 * Inflates content_add_or_replace_exercise_header and exposes its toolbar, title, subtitle and
 * background image as fields. The private constructor looks up each child once by id.
 */
package common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;
import com.zalnerix.common.ui.ToolbarComponent;

/** content_add_or_replace_exercise_header: an exercise list's header. */
public final class AddReplaceHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ToolbarComponent toolbar;

  public final TextView title;

  public final TextView subtitle;

  public final ImageView background;

  private AddReplaceHeaderBinding(LinearLayout root) {
    rootView = root;
    toolbar = root.findViewById(R.id.toolbar);
    title = root.findViewById(R.id.tv_title);
    subtitle = root.findViewById(R.id.tv_subtitle);
    background = root.findViewById(R.id.iv_background);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false, so the returned root is not yet inside parent and the caller must add
   * it. The cast requires the layout's root to be a LinearLayout; any other root type throws a
   * ClassCastException here.
   */
  public static AddReplaceHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return new AddReplaceHeaderBinding((LinearLayout) inflater.inflate(R.layout.content_add_or_replace_exercise_header, parent, false));
  }
}
