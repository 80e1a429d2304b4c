/*
 * Binds fragment_induction_assistant_list, whose root is a FrameLayout, looking each view up by id
 * once in the constructor. inflate is the only way to build one and does not attach the root to
 * the parent, so the caller adds it.
 */
package inductionassistant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** fragment_induction_assistant_list: the induction's tasks, shown once loaded. */
public final class InductionAssistantListBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout layoutContent;

  public final RecyclerView rvTasks;

  public final ProgressBar progressBar;

  /** The bar at the foot, which its click (app/ui/clicks kind 14) hides. */
  public final ViewBinding snackbarInductionAssistant;

  private InductionAssistantListBinding(FrameLayout rootView) {
    this.rootView = rootView;
    layoutContent = rootView.findViewById(R.id.layout_content);
    rvTasks = rootView.findViewById(R.id.rv_tasks);
    progressBar = rootView.findViewById(R.id.progress_bar);
    View snackbar = rootView.findViewById(R.id.snackbar_induction_assistant);
    // ViewBinding has the single method getRoot, so this lambda makes the snackbar view the root
    // of a binding of its own.
    snackbarInductionAssistant = () -> snackbar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static InductionAssistantListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The cast holds only while the layout's root is a FrameLayout; attachToRoot false leaves
    // adding the view to the caller.
    return new InductionAssistantListBinding((FrameLayout) inflater.inflate(R.layout.fragment_induction_assistant_list, parent, false));
  }
}
