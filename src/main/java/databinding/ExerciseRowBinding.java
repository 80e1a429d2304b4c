package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/**
 * item_training_exercise_row: an exercise of a circuit: its card, the circuit's label over the
 * first one and the separator under all but the last.
 */
public final class ExerciseRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView circuitLabel;

  public final ViewBinding itemTrainingExercise;

  public final View separator;

  private ExerciseRowBinding(LinearLayout root) {
    rootView = root;
    circuitLabel = root.findViewById(R.id.tv_circuit_label);
    itemTrainingExercise = ExerciseItemBinding.bind(root.findViewById(R.id.item_training_exercise));
    separator = root.findViewById(R.id.separator);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ExerciseRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_training_exercise_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ExerciseRowBinding((LinearLayout) root);
  }
}
