/*
 * Holds the edit-image screen's root and looks up its crop view, rotate, flip and save buttons and
 * wait view once, at construction, so callers reach them as fields.
 */
package editimage;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;
import com.proyecto.easyfitmx.R;

/** activity_edit_image: the image to crop, its rotate, flip and save buttons and the wait. */
public final class EditImageBinding implements ViewBinding {
  private final View root;

  public final CropImageView cropImageView;

  public final Button rotateButton;

  public final Button flipButton;

  public final Button saveButton;

  public final View loadingView;

  private EditImageBinding(View root) {
    this.root = root;
    // findViewById returns null for an id the layout lacks, so each field is only as good as the
    // layout's ids.
    cropImageView = root.findViewById(R.id.crop_image_view);
    rotateButton = root.findViewById(R.id.edit_image_rotate);
    flipButton = root.findViewById(R.id.edit_image_flip);
    saveButton = root.findViewById(R.id.edit_image_save);
    loadingView = root.findViewById(R.id.edit_image_loading);
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflated with no parent, so the root gets no layout parameters from a container and nothing
   * attaches it; the caller must add it, for instance as an activity's content view.
   */
  public static EditImageBinding inflate(LayoutInflater inflater) {
    return new EditImageBinding(inflater.inflate(R.layout.activity_edit_image, null, false));
  }
}
