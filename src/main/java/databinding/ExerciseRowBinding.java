package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/**
 * item_training_exercise_row: an exercise of a circuit: its card, the circuit's label over the
 * first one and the separator under all but the last. item_routine_header: a routine's header:
 * its toolbar, title, goal picture and description. Each layout fills its own views; the other
 * layout's stay null.
 */
public final class ExerciseRowBinding implements ViewBinding {
  private final ViewGroup rootView;

  /** The root of either layout. */
  public final View container;

  public final TextView circuitLabel;

  public final ViewBinding itemTrainingExercise;

  public final View separator;

  /** The routine header's toolbar. */
  public final View includedLayout;

  public final View txtTitle;

  public final ImageView ivBackground;

  public final TextView txtSessionDescription;

  private ExerciseRowBinding(ViewGroup root, boolean routineHeader) {
    rootView = root;
    container = root;
    circuitLabel = routineHeader ? null : root.findViewById(R.id.tv_circuit_label);
    itemTrainingExercise = routineHeader ? null : ExerciseItemBinding.bind(root.findViewById(R.id.item_training_exercise));
    separator = routineHeader ? null : root.findViewById(R.id.separator);
    includedLayout = routineHeader ? root.findViewById(R.id.toolbar) : null;
    txtTitle = routineHeader ? root.findViewById(R.id.txt_title) : null;
    ivBackground = routineHeader ? root.findViewById(R.id.iv_background) : null;
    txtSessionDescription = routineHeader ? root.findViewById(R.id.txt_session_description) : null;
  }

  @Override
  public ViewGroup getRoot() {
    return rootView;
  }

  public static ExerciseRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_training_exercise_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ExerciseRowBinding((ViewGroup) root, false);
  }

  public static ExerciseRowBinding inflateCircuitRow(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  public static ExerciseRowBinding inflateRoutineHeader(LayoutInflater inflater, ViewGroup parent) {
    return new ExerciseRowBinding((ViewGroup) inflater.inflate(R.layout.item_routine_header, parent, false), true);
  }
}
