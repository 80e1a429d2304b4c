/*
 * Binds the diary fragment's layout: the weight card and the loading layer. inflate never attaches
 * the layout, so the parent only supplies layout parameters, and it casts the inflated root to
 * FrameLayout. The constructor then casts the weight_card view to LinearLayout and wraps it in a
 * CardDiaryWeightBinding, which resolves the card's own children.
 */
package com.zalnerix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** fragment_main_diary: the diary's cards and the wait over them. */
public final class FragmentMainDiaryBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final CardDiaryWeightBinding weightCard;

  public final View layoutLoading;

  private FragmentMainDiaryBinding(FrameLayout rootView) {
    this.rootView = rootView;
    weightCard = new CardDiaryWeightBinding((LinearLayout) rootView.findViewById(R.id.weight_card));
    layoutLoading = rootView.findViewById(R.id.layout_loading);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMainDiaryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return new FragmentMainDiaryBinding((FrameLayout) inflater.inflate(R.layout.fragment_main_diary, parent, false));
  }
}
