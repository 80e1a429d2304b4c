/*
 * Function object passing NOT_SHOW_MORE to the given callback whenever it is invoked.
 */
package app.onboarding

import app.model.OnboardingAction

internal class NotShowMoreAction (private val onClickAction: (OnboardingAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onClickAction(OnboardingAction.NOT_SHOW_MORE)
    }
}
