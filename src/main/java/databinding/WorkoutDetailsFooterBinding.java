/*
 * Binds the exercise footer's views: the title, the tab layout, the two tab containers with their
 * description, muscle-group, execution and observation views, and the observation input with its
 * clear button. All are found once in the root that inflate creates. The binding itself never
 * switches tabs or fills in text. setPrimaryColor stores the colour and applies it to the tab
 * indicator. Assigning primaryColor directly only stores it and recolours nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.easyfitmx.R;

/**
 * content_workout_details_footer: an exercise's footer, in two tabs: its description and muscle
 * groups, and its execution and the member's observation.
 */
public final class WorkoutDetailsFooterBinding implements ViewBinding {
  private final View rootView;

  public final TextView tvTitle;

  public final TabLayout tabLayout;

  public final TextView advTitle;

  public final View clContainerChips;

  public final View lyFirstTab;

  public final View lySecondTab;

  public final TextView tvDescription;

  public final View muscleGroupContainer;

  public final TextView tvMuscleGroup;

  public final View muscleGroupSetContainer;

  public final TextView tvMuscleGroupSet;

  public final ImageView ivMuscleGroup;

  public final TextView tvExecution;

  public final TextView observationsLabel;

  public final TextView observations;

  public final EditText observationInput;

  public final View clearButton;

  /**
   * A colour value of the kind setSelectedTabIndicatorColor takes, not a resource id; 0 until set.
   */
  public int primaryColor;

  private WorkoutDetailsFooterBinding(View root) {
    rootView = root;
    tvTitle = root.findViewById(R.id.tv_title);
    tabLayout = root.findViewById(R.id.tab_layout);
    advTitle = root.findViewById(R.id.adv_title);
    clContainerChips = root.findViewById(R.id.cl_container_chips);
    lyFirstTab = root.findViewById(R.id.ly_first_tab);
    lySecondTab = root.findViewById(R.id.ly_second_tab);
    tvDescription = root.findViewById(R.id.tv_description);
    muscleGroupContainer = root.findViewById(R.id.muscle_group_container);
    tvMuscleGroup = root.findViewById(R.id.tv_muscle_group);
    muscleGroupSetContainer = root.findViewById(R.id.muscle_group_set_container);
    tvMuscleGroupSet = root.findViewById(R.id.tv_muscle_group_set);
    ivMuscleGroup = root.findViewById(R.id.iv_muscle_group);
    tvExecution = root.findViewById(R.id.tv_execution);
    observationsLabel = root.findViewById(R.id.tv_observations_label);
    observations = root.findViewById(R.id.tv_observations);
    observationInput = root.findViewById(R.id.et_observation);
    clearButton = root.findViewById(R.id.btn_clear_observation);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public void setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
    tabLayout.setSelectedTabIndicatorColor(primaryColor);
  }

  public static WorkoutDetailsFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to true would return the parent instead of the footer's
    // root. Passing the parent with false builds the root's layout parameters for that parent and
    // still returns the root itself. The next step attaches it only when attachToParent asks for
    // it.
    View root = inflater.inflate(R.layout.content_workout_details_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new WorkoutDetailsFooterBinding(root);
  }
}
