package databinding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.easyfitmx.R;

/** An exercise card's "show details" button: its card and its label. */
public final class ShowDetailsBinding {
  public final MaterialCardView card;

  public final TextView label;

  private int selectedPosition;

  public ShowDetailsBinding(MaterialCardView card) {
    this.card = card;
    label = card.findViewById(R.id.tv_show_details);
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }
}
