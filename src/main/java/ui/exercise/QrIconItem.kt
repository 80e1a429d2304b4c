/*
 * Draws a QR icon button, tinted with colorValue, as a lazy-list item. A wrapper around onClick is
 * kept in the composer's slot. It is rebuilt only when composer.G reports that onClick changed, or
 * when the slot still holds the j0.g_2.a_2.a sentinel. That wrapper is handed to IconButton
 * through an IconButtonConfig.
 */
package ui.exercise

import app.config.IconButtonConfig
import app.config.CreateNewWorkoutViewModel

import com.proyecto.easyfitmx.R

class QrIconItem(
    val colorValue : Long,
    val onClick : () -> Unit,
    changed : Int,
) : Function3<x.f_2, j0.g_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyListItemScope : x.f_2, composer : j0.g_2, int : Int) {
        if ((int and 0x51) == 16 && composer.r()) {
            composer.w()
        } else {
            val drawable = R.drawable.ic_qr
            val color = z0.s_2(colorValue)
            // remembered click handler, recreated only when onClick changes
            composer.e(1157296644)
            val onClick = this.onClick
            val onClickChanged = composer.G(onClick)
            var rememberedClick = composer.f()
            // On the first pass the slot holds the sentinel, so a wrapper is always created and
            // stored there. Later passes reuse it until onClick changes.
            if (onClickChanged || rememberedClick === j0.g_2.a_2.a) {
                rememberedClick = { onClick() }
                composer.A(rememberedClick)
            }
            composer.E()
            CreateNewWorkoutViewModel.IconButton(
                IconButtonConfig(drawable = drawable, tint = true, tintColorDisabled = true, customColor = color, onClick = rememberedClick as () -> Unit),
                composer,
                0
            )
        }
    }
}
