/*
 * Binds an exercise card either from a view that already exists (bind) or from a fresh inflation
 * (inflate); both paths go through one constructor that looks up every view. The options and
 * show-details areas are wrapped in their own small bindings, and the card itself is exposed as a
 * ViewBinding. ExerciseRowBinding uses bind for the card embedded in a circuit row.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.easyfitmx.R;

/**
 * item_training_exercise: an exercise's card: its execution colour, kind, name, picture and
 * summary, its state, its "show details" button and its options button.
 */
public final class ExerciseItemBinding implements ViewBinding {
  private final View rootView;

  public final ViewBinding cardContainer;

  public final View colorView;

  public final TextView typeText;

  public final TextView nameText;

  public final ImageView imagePreviewExercise;

  public final TextView descriptionText;

  public final ShowDetailsBinding showDetails;

  /** The exercise's state: done, cancelled or still to do. */
  public final ImageView circuitLetterTV;

  public final ButtonOptionsBinding amButtonOptions;

  private ExerciseItemBinding(View root) {
    rootView = root;
    MaterialCardView card = root.findViewById(R.id.card_exercise);
    // A lambda that implements ViewBinding: its getRoot returns the card captured at construction,
    // so callers can treat the card as a binding without a class of its own.
    cardContainer = () -> card;
    colorView = root.findViewById(R.id.color_view);
    typeText = root.findViewById(R.id.tv_type);
    nameText = root.findViewById(R.id.tv_name);
    imagePreviewExercise = root.findViewById(R.id.iv_exercise);
    descriptionText = root.findViewById(R.id.tv_description);
    showDetails = new ShowDetailsBinding(root.findViewById(R.id.card_show_details));
    circuitLetterTV = root.findViewById(R.id.iv_status);
    // ButtonOptionsBinding looks up iv_options inside card_options, so that icon must sit within
    // the options card's subtree.
    amButtonOptions = new ButtonOptionsBinding(root.findViewById(R.id.card_options));
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * No inflation happens here: root must already hold every id the constructor uses. A missing
   * card_options hands ButtonOptionsBinding a null view, and its findViewById then throws.
   */
  public static ExerciseItemBinding bind(View root) {
    return new ExerciseItemBinding(root);
  }

  public static ExerciseItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_training_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ExerciseItemBinding(root);
  }
}
