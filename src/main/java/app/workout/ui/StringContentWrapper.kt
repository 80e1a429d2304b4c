/*
 * Content lambda that draws the stored string as a section title.
 */
package app.workout.ui

import androidx.compose.runtime.Composer

class StringContentWrapper(
    private val stringResource: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        SectionTitle(stringResource)
    }
}
