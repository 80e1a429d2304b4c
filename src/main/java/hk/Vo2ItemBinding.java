/*
 * Binds one VO2 test row: inflate creates it without attaching it, and bind casts the root to
 * LinearLayout and finds its date, value and unit texts by id.
 */
package hk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.proyecto.easyfitmx.R;

/**
 * vo2_item: a VO2 test: date, value, unit.
 */
public final class Vo2ItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDate;

  public final TextView tvValue;

  public final TextView tvUnit;

  public Vo2ItemBinding(LinearLayout rootView, TextView tvDate, TextView tvValue, TextView tvUnit) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvValue = tvValue;
    this.tvUnit = tvUnit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static Vo2ItemBinding bind(View view) {
    return new Vo2ItemBinding((LinearLayout) view,
        view.findViewById(R.id.tv_date),
        view.findViewById(R.id.tv_value),
        view.findViewById(R.id.tv_unit));
  }

  /**
   * Leaving the row detached lets a RecyclerView adapter return it from onCreateViewHolder, which
   * must hand back a view with no parent.
   */
  public static Vo2ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return bind(inflater.inflate(R.layout.vo2_item, parent, false));
  }
}
