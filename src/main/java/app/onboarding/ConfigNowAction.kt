/*
 * Function object that reports CONFIG_NOW to the given callback when invoked.
 */
package app.onboarding

import app.model.OnboardingAction

internal class ConfigNowAction (private val onClickAction: (OnboardingAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onClickAction(OnboardingAction.CONFIG_NOW)
    }
}
