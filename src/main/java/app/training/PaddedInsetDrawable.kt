package app.training

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

/**
 * Wrapper práctico para dibujar el icono con más espaciado
 */
class PaddedInsetDrawable(drawable: Drawable?, val padding: Int) : InsetDrawable(drawable, padding, 0, padding, 0) {
    /**
     * Treats the icon as square, so height 24 and padding 8 give width 40.
     */
    override fun getIntrinsicWidth(): Int {
        return this.intrinsicHeight + padding + padding
    }
}
