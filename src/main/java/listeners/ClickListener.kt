package listeners

import android.view.View
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import com.zalnerix.shop.ui.fragments.ShopProductFragment

/** A screen's click, by [kind]; [target] is the screen. */
class ClickListener(val kind: Int, val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // The product page's buy-from-web button: where the centre's web shop sells it.
            24 -> (target as ShopProductFragment).viewModel.requestBuyUrl()
            // The health test explanation's "more info": the whole of it.
            else -> {
                val activity = target as HealthTestActivity
                activity.binding.snackbarHealthTest.tvDescription.maxLines = Int.MAX_VALUE
                view.visibility = View.GONE
            }
        }
    }
}
