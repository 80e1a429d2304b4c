package com.zaltalin.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/**
 * item_header_double_text: the small text above a screen's title, and the title.
 */
public final class ItemHeaderDoubleTextBinding implements ViewBinding {
  private final View rootView;

  public final TextView tvTopText;

  public final TextView tvTitle;

  private ItemHeaderDoubleTextBinding(View rootView, TextView tvTopText, TextView tvTitle) {
    this.rootView = rootView;
    this.tvTopText = tvTopText;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemHeaderDoubleTextBinding bind(View rootView) {
    return new ItemHeaderDoubleTextBinding(rootView,
        rootView.findViewById(R.id.tv_top_text),
        rootView.findViewById(R.id.tv_title));
  }
}
