/*
 * Binds the score poll dialog's views: a Compose view, the header's title and subtitle, the
 * message, the slider, and the send and skip buttons. The static inflate method inflates the
 * layout detached, adds it to the parent only on request, and hands the root to the private
 * constructor, which finds each view once. After binding, a caller themes the dialog with the two
 * colour setters: the primary colour goes to the send button and the secondary colour to the
 * header title.
 */
package com.zalnerix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.proyecto.easyfitmx.R;

/** dialog_layout_poll_face_block: the centre's score poll, a slider from 0 to 10. */
public final class DialogLayoutPollFaceBlockBinding implements ViewBinding {
  private final View rootView;

  public final ComposeView composeView;

  public final Header header;

  public final TextView message;

  public final Slider slider;

  public final Button sendButton;

  public final Button skipButton;

  /** The header's two texts. */
  public static final class Header {
    public final TextView headerTitle;

    public final TextView headerSubtitle;

    Header(View root) {
      headerTitle = root.findViewById(R.id.header_title);
      headerSubtitle = root.findViewById(R.id.header_subtitle);
    }
  }

  private DialogLayoutPollFaceBlockBinding(View rootView) {
    this.rootView = rootView;
    composeView = rootView.findViewById(R.id.compose_view);
    header = new Header(rootView);
    message = rootView.findViewById(R.id.message);
    slider = rootView.findViewById(R.id.slider);
    sendButton = rootView.findViewById(R.id.send_button);
    skipButton = rootView.findViewById(R.id.skip_button);
  }

  /** The send button in the centre's primary colour. */
  public void setPrimaryColor(int color) {
    databinding.ImmediateBinding.tintButton(sendButton, color);
  }

  /** The header's title in the secondary colour. */
  public void setSecondaryColor(int color) {
    header.headerTitle.setTextColor(color);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogLayoutPollFaceBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root rather than the
    // parent, which the constructor's lookups rely on. The parent may be null only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_layout_poll_face_block, parent, false);
    if (attachToParent) parent.addView(root);
    return new DialogLayoutPollFaceBlockBinding(root);
  }
}
