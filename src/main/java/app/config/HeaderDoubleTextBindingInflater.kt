/*
 * Inflates the double-text header layout and wraps it in its generated binding, in the factory
 * shape that AndroidViewBinding takes.
 */
package app.config

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltalin.common.databinding.ItemHeaderDoubleTextBinding

object HeaderDoubleTextBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemHeaderDoubleTextBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): ItemHeaderDoubleTextBinding {
        val view =
            p1.inflate(com.proyecto.easyfitmx.R.layout.item_header_double_text, p2, false)
        // Inflation never attaches, so attaching is done here only when asked; the parent must
        // then be non-null, or the !! throws.
        if (p3) {
            p2!!.addView(view)
        }
        return ItemHeaderDoubleTextBinding.bind(view)
    }

}
