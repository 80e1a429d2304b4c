package databinding;

import android.view.View;
import android.widget.ImageView;

import com.proyecto.easyfitmx.R;

/** An exercise card's options button: its card and its icon. */
public final class ButtonOptionsBinding {
  public final View optionsCard;

  public final ImageView imageView;

  public ButtonOptionsBinding(View optionsCard) {
    this.optionsCard = optionsCard;
    imageView = optionsCard.findViewById(R.id.iv_options);
  }
}
