/*
 * Binds the no-diet panel, with its title, message and close button, alongside a progress bar, all
 * from a FrameLayout root. The class only holds the views; which of the panel and the progress bar
 * is visible is left to the caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** fragment_diet_lopd: the wait for the member's diet, or why there is none (and a close button). */
public final class FragmentDietLopdBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout layoutNoDiet;

  public final TextView tvNoDietTitle;

  public final TextView tvNoDietMessage;

  public final Button btnClose;

  public final ProgressBar progressBar;

  private FragmentDietLopdBinding(FrameLayout rootView) {
    this.rootView = rootView;
    layoutNoDiet = rootView.findViewById(R.id.layout_no_diet);
    tvNoDietTitle = rootView.findViewById(R.id.tv_no_diet_title);
    tvNoDietMessage = rootView.findViewById(R.id.tv_no_diet_message);
    btnClose = rootView.findViewById(R.id.btn_close);
    progressBar = rootView.findViewById(R.id.progress_bar);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentDietLopdBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Inflated against parent for layout params but left detached; the FrameLayout cast fails if
    // the layout's root is of another type.
    return new FragmentDietLopdBinding((FrameLayout) inflater.inflate(R.layout.fragment_diet_lopd, parent, false));
  }
}
