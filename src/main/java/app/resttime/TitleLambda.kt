/*
 * Wraps a title string as a two-argument composable lambda that calls TitleTexts.titleText, with
 * the lowest bit of changedBits forced on.
 */
package app.resttime

import androidx.compose.runtime.Composer
import app.ui.TitleTexts
import kotlin.jvm.internal.Lambda

class TitleLambda(val title: String, val changedBits: Int) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        TitleTexts.titleText(changedBits or 1, composer, title)
    }
}
