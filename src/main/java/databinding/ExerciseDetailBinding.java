/*
 * Holds the exercise detail's loading layer, toolbar, name and save button, each looked up once by
 * id when the binding is built. It also tags the root so the binding can be recovered from the
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.proyecto.easyfitmx.R;
import com.zalnerix.common.ui.ToolbarComponent;

/** fragment_add_or_replace_exercise_detail: an exercise's detail (its toolbar, name and add or replace button) and the loading layer. */
public final class ExerciseDetailBinding extends ImmediateBinding {
  public final View layoutLoading;
  public final ToolbarComponent toolbar;
  public final TextView tvName;
  public final Button btnSave;

  public ExerciseDetailBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    layoutLoading = root.findViewById(R.id.layout_loading);
    toolbar = root.findViewById(R.id.toolbar);
    tvName = root.findViewById(R.id.tv_name);
    btnSave = root.findViewById(R.id.btn_save);
    root.setTag(R.id.dataBinding, this);
  }

  public static ExerciseDetailBinding inflate(LayoutInflater inflater) {
    // Built with a null component and no parent; the caller places the returned root.
    return new ExerciseDetailBinding(null, inflater.inflate(R.layout.fragment_add_or_replace_exercise_detail, null, false));
  }
}
