package language

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saving the marked language as the member's, launched by the language page's confirm. */
class ChangeLanguageCoroutine(
    private val viewModel: ChangeLanguageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.changeLanguage()
}
