/*
 * Binds one weighing row on ImmediateBinding, finding its day, time, value and scale icon by id
 * once and tagging the root with itself under R.id.dataBinding. setUnitType stores a colour and
 * paints the value's text with it.
 */
package hk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.proyecto.easyfitmx.R;

import databinding.ImmediateBinding;

/** weight_item: one weighing of the history: its day, time, value and its scale icon. */
public final class WeightItemBinding extends ImmediateBinding {
  public final TextView tvDate;

  public final TextView tvHour;

  public final TextView tvValue;

  public final ImageView ivScaleDetails;

  private int unitType;

  public WeightItemBinding(View root) {
    super(null, root);
    tvDate = root.findViewById(R.id.tv_date);
    tvHour = root.findViewById(R.id.tv_hour);
    tvValue = root.findViewById(R.id.tv_value);
    ivScaleDetails = root.findViewById(R.id.iv_scale_details);
    root.setTag(R.id.dataBinding, this);
  }

  public static WeightItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the binding wraps the row; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.weight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new WeightItemBinding(root);
  }

  public int getUnitType() {
    return unitType;
  }

  /** The list's main colour: the value's text. */
  public void setUnitType(int unitType) {
    // getUnitType reads back this value, which is 0 before the first call.
    this.unitType = unitType;
    tvValue.setTextColor(unitType);
  }
}
