/*
 * Function object passing CONFIG_MORE_LATER to the given callback whenever it is invoked.
 */
package app.onboarding

import app.model.OnboardingAction

internal class MoreLaterButtonAction (private val onClickAction: (OnboardingAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onClickAction(OnboardingAction.CONFIG_MORE_LATER)
    }
}
