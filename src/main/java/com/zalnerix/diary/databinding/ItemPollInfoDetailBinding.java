/*
 * Binds one detail row, with its title, info text and image. inflate inflates the row with no
 * parent and never attaches it, so the caller must add the returned root itself. Because there is
 * no parent, the layout parameters declared on the row's root in XML are not applied.
 */
package com.zalnerix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** item_poll_info_detail: a row of the rated class or service. */
public final class ItemPollInfoDetailBinding implements ViewBinding {
  private final View rootView;

  public final TextView title;

  public final TextView info;

  public final ImageView image;

  private ItemPollInfoDetailBinding(View rootView) {
    this.rootView = rootView;
    title = rootView.findViewById(R.id.title);
    info = rootView.findViewById(R.id.info);
    image = rootView.findViewById(R.id.image);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemPollInfoDetailBinding inflate(LayoutInflater inflater) {
    return new ItemPollInfoDetailBinding(inflater.inflate(R.layout.item_poll_info_detail, null, false));
  }
}
