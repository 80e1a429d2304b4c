package app.rewards2

import rewards.RedeemActions

/** Asks for the reward [idRedeem]; the answer opens the success or the error dialog. */
suspend fun RedeemRewards(actions: RedeemActions, viewModel: ShowRewardDetailsViewModel, idRedeem: String) {
    viewModel.rewardsRedeem(idRedeem) { isSuccess ->
        if (isSuccess) actions.showSuccess.value = true else actions.showError.value = true
    }
}
