/*
 * Resolves the diary weight card's views once, in the constructor, into final fields that callers
 * read directly. LayoutWeight searches the whole card for its four views, while LayoutConnectScale
 * keeps only the prompt's own root view. There is no inflate method, so the card root must come
 * from a layout that is already inflated, which is how FragmentMainDiaryBinding passes it.
 */
package com.zalnerix.diary.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** card_diary_weight: the diary's weight card, its last weighing and the scale's prompt. */
public final class CardDiaryWeightBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar progressBar;

  public final LayoutWeight layoutWeight;

  public final LayoutConnectScale layoutConnectScale;

  CardDiaryWeightBinding(LinearLayout rootView) {
    this.rootView = rootView;
    progressBar = rootView.findViewById(R.id.progress_bar);
    // The card root is passed here, not a nested layout, so the weighing's ids match anywhere
    // inside the card and the first match wins.
    layoutWeight = new LayoutWeight(rootView);
    layoutConnectScale = new LayoutConnectScale(rootView.findViewById(R.id.layout_connect_scale));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The weighing's values. */
  public static final class LayoutWeight {
    public final LinearLayout layoutValues;

    public final TextView tvWeight;

    public final TextView tvFatMass;

    public final TextView tvMuscleMass;

    LayoutWeight(View card) {
      layoutValues = card.findViewById(R.id.layout_values);
      tvWeight = card.findViewById(R.id.tv_weight);
      tvFatMass = card.findViewById(R.id.tv_fat_mass);
      tvMuscleMass = card.findViewById(R.id.tv_muscle_mass);
    }
  }

  /** The prompt to weigh on the centre's scale. */
  public static final class LayoutConnectScale {
    public final View root;

    LayoutConnectScale(View root) {
      this.root = root;
    }
  }
}
