package text

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.proyecto.easyfitmx.R
import dialogs.PermissionMessage
import dialogs.RedeemActions
import org.koin.core.context.GlobalContext
import settings.SettingsRepository

/** Texts drawn in the centre's colours. */
object ColorResources {

    /** Shows the text of [textRes] as a link to [url] in [color]. */
    @JvmStatic
    fun setLinkedText(textView: TextView, textRes: Int, url: String, color: Int) {
        val text = SpannableString(textView.context.getString(textRes))
        text.setSpan(URLSpan(url), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Tells the member that the centre does not let them change the session (a change the server
     * refused), its button in the centre's colour.
     */
    @JvmStatic
    fun showDialog(context: Context, fragmentManager: FragmentManager) {
        RedeemActions().apply {
            message = PermissionMessage(
                context.getString(R.string.txt_not_edit_session_permission),
                context.getString(R.string.txt_ok)
            )
            color = GlobalContext.get().get<SettingsRepository>().colors.primaryColor()
        }.show(fragmentManager, "NOT_EDITABLE_DIALOG")
    }
}
