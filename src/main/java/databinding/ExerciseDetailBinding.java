package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.proyecto.easyfitmx.R;

/** fragment_add_or_replace_exercise_detail: an exercise's detail and the loading layer. */
public final class ExerciseDetailBinding extends ImmediateBinding {
  public final View layoutLoading;

  public ExerciseDetailBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    layoutLoading = root.findViewById(R.id.layout_loading);
    root.setTag(R.id.dataBinding, this);
  }

  public static ExerciseDetailBinding inflate(LayoutInflater inflater) {
    return new ExerciseDetailBinding(null, inflater.inflate(R.layout.fragment_add_or_replace_exercise_detail, null, false));
  }
}
