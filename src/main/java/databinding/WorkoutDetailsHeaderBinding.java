package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/**
 * content_workout_details_header: the exercise's title, name, day done, its execution with the
 * button that changes it, and the edit button.
 */
public final class WorkoutDetailsHeaderBinding implements ViewBinding {
  private final View rootView;

  public final TextView tvTitle;

  public final TextView tvName;

  public final TextView tvDate;

  public final TextView tvExecution;

  public final ImageView editButton;

  public final ImageView actionButton;

  /** The exercise's video, which the screen pauses and releases; no video is loaded into it. */
  public final VideoPlayer playerView = new VideoPlayer();

  private int primaryColor;

  private WorkoutDetailsHeaderBinding(View root) {
    rootView = root;
    tvTitle = root.findViewById(R.id.tv_title);
    tvName = root.findViewById(R.id.tv_name);
    tvDate = root.findViewById(R.id.tv_date);
    tvExecution = root.findViewById(R.id.tv_execution);
    editButton = root.findViewById(R.id.btn_edit_exercise);
    actionButton = root.findViewById(R.id.btn_execution);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public int getPrimaryColor() {
    return primaryColor;
  }

  public void setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
    tvTitle.setTextColor(primaryColor);
  }

  public static WorkoutDetailsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_workout_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new WorkoutDetailsHeaderBinding(root);
  }

  /** The header's player: paused and released with the screen. */
  public static final class VideoPlayer {
    public final Controller controller = new Controller();

    public void release() {
      controller.setPlaying(false);
    }
  }

  public static final class Controller {
    public boolean playing;

    public void setPlaying(boolean playing) {
      this.playing = playing;
    }
  }
}
