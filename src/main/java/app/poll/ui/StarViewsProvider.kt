/*
 * Collects the binding's five star image views in a fixed order, first to fifth, so each list
 * index matches the star's position on screen.
 */
package app.poll.ui

import android.widget.ImageView
import com.zalnerix.diary.databinding.DialogLayoutPollFaceBlockWithDetailsBinding

internal class StarViewsProvider(
    private val binding: DialogLayoutPollFaceBlockWithDetailsBinding
) : () -> ArrayList<ImageView> {
    override fun invoke() =
        with(binding) {
            arrayListOf(
                ivStart1,
                ivStart2,
                ivStart3,
                ivStart4,
                ivStart5
            )
        }
}
