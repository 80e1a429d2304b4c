package rewards

import androidx.compose.runtime.MutableState

/** The redeem screen's dialogs that the request's answer opens. */
class RedeemActions(val showSuccess: MutableState<Boolean>, val showError: MutableState<Boolean>)
