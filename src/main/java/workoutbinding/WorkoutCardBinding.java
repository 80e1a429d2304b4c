/*
 * Binds the item_workout_card layout by hand. inflate builds the card without attaching it to the
 * parent, and the constructor looks up the picture and number views once, so holders read them as
 * fields.
 */
package workoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** item_workout_card: a session's card in a routine: its picture and its number. */
public final class WorkoutCardBinding implements ViewBinding {
  private final CardView rootView;

  public final CardView cardSession;

  public final ImageView ivSession;

  public final TextView txtSession;

  private WorkoutCardBinding(CardView root) {
    rootView = root;
    // The layout's root is the card itself, so cardSession and the root are the same view.
    cardSession = root;
    ivSession = root.findViewById(R.id.iv_session);
    txtSession = root.findViewById(R.id.txt_session);
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static WorkoutCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The cast needs the layout's root to be a CardView. attachToRoot false leaves adding the view
    // to the parent's owner.
    return new WorkoutCardBinding((CardView) inflater.inflate(R.layout.item_workout_card, parent, false));
  }
}
