/*
 * Finds the calendar log screen's list, its continue button and its loading layer in the inflated
 * root, then tags that root with the binding under R.id.dataBinding so the view leads back to this
 * object. apiUrl and token are plain fields that are only held here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.easyfitmx.R;

/**
 * fragment_register_sport_activity_in_calendar: the classes or sports to log, the button that
 * goes on with the ones switched on, and the loading layer.
 */
public final class RegisterLogsBinding extends ImmediateBinding {
  public final RecyclerView rvRegisterLog;

  public final Button btnReplaceActivity;

  public final View layoutLoading;

  public String apiUrl;

  public String token;

  public RegisterLogsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    rvRegisterLog = root.findViewById(R.id.rv_register_log);
    btnReplaceActivity = root.findViewById(R.id.btn_replace_activity);
    layoutLoading = root.findViewById(R.id.layout_loading);
    root.setTag(R.id.dataBinding, this);
  }

  public static RegisterLogsBinding inflate(LayoutInflater inflater) {
    // No binding component is passed, and the layout is inflated with no parent, so the caller
    // attaches the root.
    return new RegisterLogsBinding(null, inflater.inflate(R.layout.fragment_register_sport_activity_in_calendar, null, false));
  }
}
