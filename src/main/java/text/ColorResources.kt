package text

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.widget.TextView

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
}
