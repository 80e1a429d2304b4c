package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.proyecto.easyfitmx.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * fragment_add_or_replace_sport_activity: a class or sport to log for a day, or one logged
 * before: its name, kind and day, how long and how far, the observation and the save button in
 * its layout, with the loading layer over the content.
 */
public final class AddOrReplaceSportBinding extends ImmediateBinding {
  public final ToolbarComponent toolbar;

  public final View contentLayout;

  public final View loadingLayout;

  public final TextView tvName;

  public final EditText etName;

  public final TextView tvType;

  public final TextView tvDate;

  public final EditText etDuration;

  public final EditText etDistance;

  public final TextView tvDistanceUnit;

  public final EditText etObservation;

  public final View layoutButtonAddOrReplace;

  public final Button btnSave;

  public AddOrReplaceSportBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    toolbar = root.findViewById(R.id.toolbar);
    contentLayout = root.findViewById(R.id.content_layout);
    loadingLayout = root.findViewById(R.id.layout_loading);
    tvName = root.findViewById(R.id.tv_name);
    etName = root.findViewById(R.id.et_name);
    tvType = root.findViewById(R.id.tv_type);
    tvDate = root.findViewById(R.id.tv_date);
    etDuration = root.findViewById(R.id.et_duration);
    etDistance = root.findViewById(R.id.et_distance);
    tvDistanceUnit = root.findViewById(R.id.tv_distance_unit);
    etObservation = root.findViewById(R.id.et_observation);
    layoutButtonAddOrReplace = root.findViewById(R.id.layout_button_add_or_replace);
    btnSave = root.findViewById(R.id.btn_save);
    root.setTag(R.id.dataBinding, this);
  }

  public static AddOrReplaceSportBinding inflate(LayoutInflater inflater) {
    return new AddOrReplaceSportBinding(null, inflater.inflate(R.layout.fragment_add_or_replace_sport_activity, null, false));
  }
}
