/*
 * Wraps fragment_change_language's inflated root and holds its toolbar, language list, confirm
 * button and two progress bars, each looked up once by id so the screen touches them as plain
 * fields.
 */
package settingsviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * fragment_change_language: the language list, its wait, the confirm button and the wait over
 * the page while a language is applied.
 */
public final class ChangeLanguageBinding implements ViewBinding {
  private final View rootView;

  public final ToolbarComponent toolbar;

  public final ProgressBar progressBar;

  public final RecyclerView rvLanguages;

  public final Button confirmButton;

  public final ProgressBar loading;

  /**
   * Private, so instances come only from inflate; the five lookups search only below rootView.
   */
  private ChangeLanguageBinding(View rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    progressBar = rootView.findViewById(R.id.progress_bar);
    rvLanguages = rootView.findViewById(R.id.rv_languages);
    confirmButton = rootView.findViewById(R.id.confirm_button);
    loading = rootView.findViewById(R.id.loading);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent lends its layout parameters to the inflated root, and attachToParent is passed straight
   * to LayoutInflater, which decides whether the view is added to parent.
   */
  public static ChangeLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new ChangeLanguageBinding(inflater.inflate(R.layout.fragment_change_language, parent, attachToParent));
  }
}
