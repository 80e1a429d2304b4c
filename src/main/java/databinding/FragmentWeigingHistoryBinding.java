package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.easyfitmx.R;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;

/**
 * fragment_weiging_history: the weighing history's list (its header with the chart and tabs,
 * then the weighings) and the wait while it loads.
 */
public final class FragmentWeigingHistoryBinding extends ImmediateBinding {
  public final RecyclerView recycler;

  public final ProgressBar loading;

  private RegionalConfigurationDataSettings viewModel;

  public FragmentWeigingHistoryBinding(View root) {
    super(null, root);
    recycler = root.findViewById(R.id.recycler);
    loading = root.findViewById(R.id.loading);
    root.setTag(R.id.dataBinding, this);
  }

  public static FragmentWeigingHistoryBinding inflate(LayoutInflater inflater) {
    return new FragmentWeigingHistoryBinding(inflater.inflate(R.layout.fragment_weiging_history, null, false));
  }

  public RegionalConfigurationDataSettings getViewModel() {
    return viewModel;
  }

  /** The centre's units, which the list's texts use. */
  public void setViewModel(RegionalConfigurationDataSettings viewModel) {
    this.viewModel = viewModel;
  }
}
