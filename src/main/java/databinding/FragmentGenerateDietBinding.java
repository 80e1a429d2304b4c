/*
 * Holds the weight input (its TextInputLayout and the inner EditText), the generate and close
 * buttons and a progress bar, each found once by id. Nothing here reads or checks the weight;
 * callers take the text from etWeight and can show errors on tilWeight.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.easyfitmx.R;

/** fragment_generate_diet: the member's weight for a new diet, the button that asks for it and a close button. */
public final class FragmentGenerateDietBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextInputLayout tilWeight;

  public final EditText etWeight;

  public final Button btnGenerateDiet;

  public final Button btnClose;

  public final ProgressBar progressBar;

  private FragmentGenerateDietBinding(FrameLayout rootView) {
    this.rootView = rootView;
    tilWeight = rootView.findViewById(R.id.til_weight);
    etWeight = rootView.findViewById(R.id.et_weight);
    btnGenerateDiet = rootView.findViewById(R.id.btn_generate_diet);
    btnClose = rootView.findViewById(R.id.btn_close);
    progressBar = rootView.findViewById(R.id.progress_bar);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentGenerateDietBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent only shapes the layout params and nothing is attached; the layout's root must be a
    // FrameLayout or the cast throws.
    return new FragmentGenerateDietBinding((FrameLayout) inflater.inflate(R.layout.fragment_generate_diet, parent, false));
  }
}
