/*
 * Inflates activity_reorder_list and holds its FrameLayout root, the list to reorder, its progress
 * bar and the ComposeView where the buttons are drawn. Each child is looked up once in the private
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** activity_reorder_list: a list to reorder, its loading bar and the Compose view of its buttons. */
public final class ItemSimpleTableTestInfoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView recyclerView;

  public final ProgressBar progressBar;

  public final ComposeView composeView;

  private ItemSimpleTableTestInfoBinding(FrameLayout root) {
    rootView = root;
    recyclerView = root.findViewById(R.id.recycler_view);
    progressBar = root.findViewById(R.id.progress_bar);
    // The ComposeView is only looked up here; its content is set by whoever uses this binding.
    composeView = root.findViewById(R.id.compose_view);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemSimpleTableTestInfoBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout params aren't resolved against one and the caller
    // attaches the root.
    View root = inflater.inflate(R.layout.activity_reorder_list, null, false);
    // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
    return new ItemSimpleTableTestInfoBinding((FrameLayout) root);
  }
}
