/*
 * Binds the download-my-data settings screen. The constructor finds the toolbar, error text,
 * download button and title by id, then tags the root with this binding, and inflate builds it
 * from its layout with no parent. The title is private and is reached only through
 * setSecondaryColor, while setPrimaryColor hands the download button to tintButton.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.proyecto.easyfitmx.R;
import com.zalnerix.common.ui.ToolbarComponent;

import databinding.ImmediateBinding;

/**
 * fragment_data_download_settings: download my data: what it does, the error and the button.
 */
public final class DataDownloadSettingsBinding extends ImmediateBinding {
  public final ToolbarComponent toolbar;

  public final TextView textError;

  public final Button buttonDownload;

  private final TextView textTitle;

  public DataDownloadSettingsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    toolbar = root.findViewById(R.id.toolbar);
    textError = root.findViewById(R.id.text_error);
    buttonDownload = root.findViewById(R.id.button_download);
    textTitle = root.findViewById(R.id.text_title);
    root.setTag(R.id.dataBinding, this);
  }

  public static DataDownloadSettingsBinding inflate(LayoutInflater inflater) {
    // The root is returned detached, and the caller adds it to its own container.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_data_download_settings, null, false);
  }

  public void setPrimaryColor(int primaryColor) {
    tintButton(buttonDownload, primaryColor);
  }

  public void setSecondaryColor(int secondaryColor) {
    textTitle.setTextColor(secondaryColor);
  }
}
