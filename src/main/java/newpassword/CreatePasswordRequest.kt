package newpassword

import kotlinx.coroutines.CoroutineScope
import viewmodels.CreatePasswordViewModel
import kotlin.coroutines.Continuation

/** The new password's request, launched in the view model's scope by the screen's submit. */
class CreatePasswordRequest(
    private val viewModel: CreatePasswordViewModel,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.createPassword(password)
}
