/*
 * Finds the self-training screen's list and loading layer in the inflated root and tags the root
 * with the binding under R.id.dataBinding. inflate passes no binding component and no parent, so
 * the caller attaches the root itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.easyfitmx.R;

/** fragment_self_training: the self-training templates by objective, and the loading layer. */
public final class SelfTrainingBinding extends ImmediateBinding {
  public final RecyclerView recyclerSelfTraining;

  public final View loading;

  public SelfTrainingBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    recyclerSelfTraining = root.findViewById(R.id.recycler_self_training);
    loading = root.findViewById(R.id.loading);
    root.setTag(R.id.dataBinding, this);
  }

  public static SelfTrainingBinding inflate(LayoutInflater inflater) {
    return new SelfTrainingBinding(null, inflater.inflate(R.layout.fragment_self_training, null, false));
  }
}
