/*
 * Packages a fixed set of ids, texts, callbacks and a loading flag as a (Composer, Int) function.
 * This lets them be handed over as one object and replayed later into a single composable call.
 */
package app.centers.ui

import androidx.compose.runtime.Composer

// Restarts the composable with the captured arguments
class ForwardingContent(
    private val labelId: Int,
    private val subtitleId: Int,
    private val miniLabelId: Long,
    private val infoTextId: String,
    private val additionalTextId: String,
    private val loadMoreText: String,
    private val additionalInfo: String,
    private val onInfoClick: () -> Unit,
    private val onLoadMoreClick: () -> Unit,
    private val isLoading: Boolean
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored. The value forwarded first is labelId with its lowest bit
     * set, so 4 becomes 5 and 5 stays 5. The composer is passed as the fourth argument.
     */
    override fun invoke(composer: Composer, changed: Int) {
        androidx.compose.ui.platform.p_2.d(
            labelId or 1,
            subtitleId,
            miniLabelId,
            composer,
            infoTextId,
            additionalTextId,
            loadMoreText,
            additionalInfo,
            onInfoClick,
            onLoadMoreClick,
            isLoading
        )
    }
}
