/*
 * Binds the exercise picker screen's single list, found by id once, and tags the root with this
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.easyfitmx.R;

/** fragment_add_or_replace_exercise: the exercises (or their filters) to add or replace with. */
public final class AddOrReplaceExerciseBinding extends ImmediateBinding {
  public final RecyclerView recyclerView;

  public AddOrReplaceExerciseBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    recyclerView = root.findViewById(R.id.recycler_view);
    root.setTag(R.id.dataBinding, this);
  }

  public static AddOrReplaceExerciseBinding inflate(LayoutInflater inflater) {
    // Built with a null binding component and no parent, so the caller must place the returned
    // root itself.
    return new AddOrReplaceExerciseBinding(null, inflater.inflate(R.layout.fragment_add_or_replace_exercise, null, false));
  }
}
