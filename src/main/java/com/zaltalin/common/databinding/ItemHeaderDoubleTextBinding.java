package com.zaltalin.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/**
 * item_header_double_text: the header's icon, the small text above a screen's title, and the title.
 */
public final class ItemHeaderDoubleTextBinding implements ViewBinding {
  private final View rootView;

  public final TextView tvTopText;

  public final TextView tvTitle;

  /** The same two texts and the header's icon, as the Compose header names them. */
  public final TextView title;

  public final TextView subtitle;

  public final ImageView icon;

  private ItemHeaderDoubleTextBinding(View rootView, TextView tvTopText, TextView tvTitle, ImageView icon) {
    this.rootView = rootView;
    this.tvTopText = tvTopText;
    this.tvTitle = tvTitle;
    this.title = tvTopText;
    this.subtitle = tvTitle;
    this.icon = icon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemHeaderDoubleTextBinding bind(View rootView) {
    return new ItemHeaderDoubleTextBinding(rootView,
        rootView.findViewById(R.id.tv_top_text),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.iv_header_icon));
  }
}
