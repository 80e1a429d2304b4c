package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.easyfitmx.R;

/**
 * fragment_self_training_content_list: a self-training routine's sessions or a session's exercises,
 * the button that assigns the routine, the empty state that retries and the loading layer.
 */
public final class SelfTrainingListBinding extends ImmediateBinding {
  public final RecyclerView recyclerSelfTrainingContent;

  public final View layoutButtonAssignRoutine;

  public final View emptyState;

  public final View layoutLoading;

  public SelfTrainingListBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    recyclerSelfTrainingContent = root.findViewById(R.id.recycler_self_training_content);
    layoutButtonAssignRoutine = root.findViewById(R.id.layout_button_assign_routine);
    emptyState = root.findViewById(R.id.empty_state);
    layoutLoading = root.findViewById(R.id.layout_loading);
    root.setTag(R.id.dataBinding, this);
  }

  public static SelfTrainingListBinding inflate(LayoutInflater inflater) {
    return new SelfTrainingListBinding(null, inflater.inflate(R.layout.fragment_self_training_content_list, null, false));
  }
}
