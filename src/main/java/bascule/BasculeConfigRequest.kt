package bascule

import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The scale configuration's request, launched in the view model's scope by the screen's save. */
class BasculeConfigRequest(
    private val viewModel: BasculeConfigViewModel,
    private val config: BasculeConfig,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveConfig(config)
}
