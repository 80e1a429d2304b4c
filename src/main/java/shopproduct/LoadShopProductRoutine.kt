package shopproduct

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Asking where the centre's web shop sells the product, launched by the buy button (app/ui/clicks kind 24). */
class LoadShopProductRoutine(
    private val viewModel: ShopProductViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.requestBuyUrl()
}
