package app.workout.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R

class TagsTitleItem :
    Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * The title is drawn only when the composer is not skipping or the flags do not match.
     * Otherwise the group's prior output is kept.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The vertical padding is uneven: 26dp above and 36dp below.
            Text(
                text = localizedString(R.string.txt_tags, composer),
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 26.dp,
                    end = 16.dp,
                    bottom = 36.dp
                ),
                style = Shop.subtitle(composer)
            )
        }
    }

    companion object {
        val INSTANCE = TagsTitleItem()
    }
}
