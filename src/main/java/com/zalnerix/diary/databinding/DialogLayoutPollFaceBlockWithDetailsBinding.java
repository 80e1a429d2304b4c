/*
 * Binds the five-star rating dialog, which also shows a class or service's details. inflate builds
 * the layout detached, attaches it on request, and passes the root to the private constructor. The
 * constructor finds the header, the feedback text, the five star images, both buttons, the title
 * and the details container once. Header nests a DoubleText, whose title and subtitle are also
 * looked up from the dialog root. After inflating, setStarColor tints the send button and
 * setTextColor recolours the two titles.
 */
package com.zalnerix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** dialog_layout_poll_face_block_with_details: a class or service rated with five stars. */
public final class DialogLayoutPollFaceBlockWithDetailsBinding implements ViewBinding {
  private final View rootView;

  public final ComposeView composeView;

  public final Header header;

  public final TextView feedback;

  public final ImageView ivStart1;

  public final ImageView ivStart2;

  public final ImageView ivStart3;

  public final ImageView ivStart4;

  public final ImageView ivStart5;

  public final Button sendButton;

  public final Button skipButton;

  public final TextView title;

  public final LinearLayout detailsContainer;

  /** The header, a double text. */
  public static final class Header {
    public final DoubleText headerDoubleTextBinding;

    Header(View root) {
      // DoubleText gets the dialog root, not a header view, so header_title and header_subtitle
      // resolve to the first views with those ids anywhere in the dialog.
      headerDoubleTextBinding = new DoubleText(root);
    }
  }

  public static final class DoubleText {
    public final TextView titleView;

    public final TextView subtitleView;

    DoubleText(View root) {
      titleView = root.findViewById(R.id.header_title);
      subtitleView = root.findViewById(R.id.header_subtitle);
    }
  }

  private DialogLayoutPollFaceBlockWithDetailsBinding(View rootView) {
    this.rootView = rootView;
    composeView = rootView.findViewById(R.id.compose_view);
    header = new Header(rootView);
    feedback = rootView.findViewById(R.id.feedback);
    ivStart1 = rootView.findViewById(R.id.iv_start_1);
    ivStart2 = rootView.findViewById(R.id.iv_start_2);
    ivStart3 = rootView.findViewById(R.id.iv_start_3);
    ivStart4 = rootView.findViewById(R.id.iv_start_4);
    ivStart5 = rootView.findViewById(R.id.iv_start_5);
    sendButton = rootView.findViewById(R.id.send_button);
    skipButton = rootView.findViewById(R.id.skip_button);
    title = rootView.findViewById(R.id.title);
    detailsContainer = rootView.findViewById(R.id.details_container);
  }

  /** The send button in the star colour. */
  public void setStarColor(int color) {
    databinding.ImmediateBinding.tintButton(sendButton, color);
  }

  /** The texts in [color]. */
  public void setTextColor(int color) {
    // Only the header title and the dialog title change colour. The subtitle, the feedback text
    // and the star images keep their layout colours.
    header.headerDoubleTextBinding.titleView.setTextColor(color);
    title.setTextColor(color);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogLayoutPollFaceBlockWithDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_poll_face_block_with_details, parent, false);
    // Adding the view after a detached inflate keeps the returned root the dialog's own view. A
    // null parent works only while attachToParent is false.
    if (attachToParent) parent.addView(root);
    return new DialogLayoutPollFaceBlockWithDetailsBinding(root);
  }
}
