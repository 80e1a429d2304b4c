/*
 * Binds a follow-up document row: inflate creates the row detached and adds it to the parent only
 * when asked, and bind finds its date, observation and download icon by id. setViewType then tints
 * the icon with the colour it is given.
 */
package healthbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.proyecto.easyfitmx.R;

/**
 * item_resource_download: a document of the follow-up: its date, observation and download icon.
 */
public final class ItemResourceDownloadBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDateResource;

  public final TextView tvObservations;

  public final ImageView ivDownloadResource;

  public ItemResourceDownloadBinding(LinearLayout rootView, TextView tvDateResource, TextView tvObservations, ImageView ivDownloadResource) {
    this.rootView = rootView;
    this.tvDateResource = tvDateResource;
    this.tvObservations = tvObservations;
    this.ivDownloadResource = ivDownloadResource;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemResourceDownloadBinding bind(View view) {
    return new ItemResourceDownloadBinding((LinearLayout) view,
        view.findViewById(R.id.tv_date_resource),
        view.findViewById(R.id.tv_observations),
        view.findViewById(R.id.iv_download_resource));
  }

  public static ItemResourceDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the parent's layout parameters while building
    // the binding on the row itself; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.item_resource_download, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** The list's main colour: the download icon. */
  public void setViewType(int viewType) {
    // A colour int given to setColorFilter tints the icon in SRC_ATOP mode, replacing its drawn
    // colours.
    ivDownloadResource.setColorFilter(viewType);
  }
}
