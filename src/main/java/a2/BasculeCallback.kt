package a2

import android.content.res.ColorStateList
import android.widget.ProgressBar

/** The layouts' binding adapters. */
object BasculeCallback {

    /** Tints a loading spinner in the centre's colour. */
    @JvmStatic
    fun bindProgressBar(progressBar: ProgressBar, color: Int) {
        progressBar.indeterminateTintList = ColorStateList.valueOf(color)
    }
}
