package databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.easyfitmx.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/**
 * fragment_weight_details: a weighing's details: back and save, the weight, the muscle and fat
 * bars, the measures and the way to the weighing history.
 */
public final class FragmentWeightDetailsBinding extends ImmediateBinding {
  public final HeaderAssistant horizontalChart;

  public final TextView tvWeight;

  public final TextView tvKgsVsIdeal;

  public final ProgressBar progressBarMuscle;

  public final ProgressBar progressBarFat;

  public final RecyclerView rvWeightDetails;

  public final Button btnSeeWeightRecords;

  private long primaryColor;

  private long secondaryColor;

  public FragmentWeightDetailsBinding(View root) {
    super(null, root);
    horizontalChart = root.findViewById(R.id.horizontal_chart);
    tvWeight = root.findViewById(R.id.tv_weight);
    tvKgsVsIdeal = root.findViewById(R.id.tv_kgs_vs_ideal);
    progressBarMuscle = root.findViewById(R.id.progress_bar_muscle);
    progressBarFat = root.findViewById(R.id.progress_bar_fat);
    rvWeightDetails = root.findViewById(R.id.rv_weight_details);
    btnSeeWeightRecords = root.findViewById(R.id.btn_see_weight_records);
    root.setTag(R.id.dataBinding, this);
  }

  public static FragmentWeightDetailsBinding inflate(LayoutInflater inflater) {
    return new FragmentWeightDetailsBinding(inflater.inflate(R.layout.fragment_weight_details, null, false));
  }

  public long getPrimaryColor() {
    return primaryColor;
  }

  /** The records button and the muscle bar in the centre's colour. */
  public void setPrimaryColor(long primaryColor) {
    this.primaryColor = primaryColor;
    tintButton(btnSeeWeightRecords, (int) primaryColor);
    progressBarMuscle.setProgressTintList(ColorStateList.valueOf((int) primaryColor));
  }

  public long getSecondaryColor() {
    return secondaryColor;
  }

  /** The fat bar and the weight in the centre's second colour. */
  public void setSecondaryColor(long secondaryColor) {
    this.secondaryColor = secondaryColor;
    progressBarFat.setProgressTintList(ColorStateList.valueOf((int) secondaryColor));
    tvWeight.setTextColor((int) secondaryColor);
  }
}
