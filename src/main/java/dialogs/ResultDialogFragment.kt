/*
 * Builds a result dialog in code from a ResultData rather than from a layout: a vertical column
 * with a close icon, up to five texts, and the buttons the result type asks for. Each button and
 * the close icon first request dismissal and then call their listener. A missing resultData is
 * replaced with a default ResultData.
 */
package dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen

/**
 * Shows a [ResultData]: the close mark, the title in the level's colour, the subtitle, the texts
 * and one button (two with DOUBLE_BUTTON_TEXT, three options with TRIPLE_BUTTON_TEXT). The button
 * runs `listener1`, the second button nothing, an option `listenerOption`, and the close mark
 * runs `closeAction`; all close the dialog.
 */
class ResultDialogFragment : DialogFragment() {

    /**
     * Read only in onCreateDialog, so it must be set before the dialog is created; changing it
     * afterwards does not alter a dialog already built.
     */
    var resultData: ResultData? = null

    /** What a result dialog's button or close runs. */
    interface ConfirmClickListener {
        fun onConfirm()
    }

    /** What a three-option dialog tells of the option tapped. */
    interface OptionClickListener {
        fun onOptionClick(option: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val data = resultData ?: ResultData()
        val context = requireContext()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // These are pixels, as setPadding takes them, so the margin looks smaller on denser
            // screens.
            setPadding(48, 48, 48, 48)
        }
        content.addView(ImageView(context).apply {
            id = R.id.result_close
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener { close(data.closeAction) }
        })
        // Picks the title colour from the level. ERROR and WARNING each have a fixed colour, and
        // any other level, or none, gets the third colour.
        val titleColor = when (data.level) {
            LevelResultScreen.ERROR -> Color.rgb(0xC6, 0x28, 0x28)
            LevelResultScreen.WARNING -> Color.rgb(0xEF, 0x6C, 0x00)
            else -> Color.rgb(0x2E, 0x7D, 0x32)
        }
        // The list keeps every text's slot, so an index still means the same field when an earlier
        // text is null. For example, with no title, the subtitle stays at index 1, so it is bold
        // but not coloured.
        listOf(data.title, data.subtitle, data.text1, data.text2, data.text3).forEachIndexed { index, text ->
            if (text == null) return@forEachIndexed
            content.addView(TextView(context).apply {
                this.text = text
                if (index == 0) setTextColor(titleColor)
                // Title and subtitle are always bold. text2, at index 3, is bold only for
                // DOUBLE_TEXT_WITH_STAND_OUT.
                if (index < 2 || (index == 3 && data.type == TypeResultScreen.DOUBLE_TEXT_WITH_STAND_OUT)) {
                    setTypeface(typeface, Typeface.BOLD)
                }
            })
        }
        // Three-option dialogs return inside this branch, so they get no default accept button and
        // never reach the double-button branch.
        if (data.type == TypeResultScreen.TRIPLE_BUTTON_TEXT) {
            // The option passed on is the button's index: textButton1 sends 0, textButton2 sends 1
            // and textButton3 sends 2. A null text still yields a button, with an empty label.
            listOf(data.textButton1, data.textButton2, data.textButton3).forEachIndexed { option, text ->
                content.addView(Button(context).apply {
                    this.text = text
                    setOnClickListener {
                        dismissAllowingStateLoss()
                        data.listenerOption?.onOptionClick(option)
                    }
                })
            }
            return Dialog(context).apply { setContentView(content) }
        }
        content.addView(Button(context).apply {
            id = R.id.result_button
            // A null textButton1 falls back to the accept string resource.
            text = data.textButton1 ?: getString(R.string.btn_txt_accept)
            setOnClickListener { close(data.listener1) }
        })
        if (data.type == TypeResultScreen.DOUBLE_BUTTON_TEXT) {
            content.addView(Button(context).apply {
                id = R.id.result_button2
                text = data.textButton2
                setOnClickListener { close(null) }
            })
        }
        return Dialog(context).apply { setContentView(content) }
    }

    /**
     * Dismissing with state loss allowed lets a tap close the dialog even after the host has saved
     * its state. The listener runs after dismissal is requested, and a null listener means the
     * dialog is only dismissed.
     */
    private fun close(listener: ConfirmClickListener?) {
        dismissAllowingStateLoss()
        listener?.onConfirm()
    }
}
