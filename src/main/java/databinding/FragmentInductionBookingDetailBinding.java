/*
 * Binds the booking message, the empty-list text, the booking list and the progress bar from a
 * FrameLayout root. A main colour is held privately: setMainColor stores it and paints the booking
 * message, and getMainColor hands it back to callers, returning 0 before the first call.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.easyfitmx.R;

/** fragment_induction_booking_detail: the member's bookings, a message over them, the wait. */
public final class FragmentInductionBookingDetailBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvBookingMessage;

  public final TextView tvEmptyList;

  public final RecyclerView rvBookingDetailList;

  public final ProgressBar progressBar;

  private int mainColor;

  private FragmentInductionBookingDetailBinding(FrameLayout rootView) {
    this.rootView = rootView;
    tvBookingMessage = rootView.findViewById(R.id.tv_booking_message);
    tvEmptyList = rootView.findViewById(R.id.tv_empty_list);
    rvBookingDetailList = rootView.findViewById(R.id.rv_booking_detail_list);
    progressBar = rootView.findViewById(R.id.progress_bar);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /** The centre's colour, which the list's buttons take. */
  public int getMainColor() {
    return mainColor;
  }

  public void setMainColor(int mainColor) {
    this.mainColor = mainColor;
    // Only the message text is recoloured here; the empty-list text and the list keep their own
    // colours.
    tvBookingMessage.setTextColor(mainColor);
  }

  public static FragmentInductionBookingDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent is passed only for layout params; the caller attaches the returned root.
    return new FragmentInductionBookingDetailBinding((FrameLayout) inflater.inflate(R.layout.fragment_induction_booking_detail, parent, false));
  }
}
