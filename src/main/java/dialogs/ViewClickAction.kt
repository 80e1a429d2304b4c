package dialogs

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.proyecto.easyfitmx.R
import com.zalnerix.diet.ui.fragments.DietFragment

/** A screen's click on a view that shows [value], by [kind]; [target] is the screen. */
class ViewClickAction(val kind: Int, val value: Any?, val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // The diet's observation button: the dietitian's observation.
            else -> {
                val fragment = target as DietFragment
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.txt_observations)
                    .setMessage(value as String?)
                    .setPositiveButton(R.string.btn_txt_accept, null)
                    .show()
            }
        }
    }
}
