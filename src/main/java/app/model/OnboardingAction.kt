package app.model

/** The face-ID onboarding's answers: configure it now, later, or never ask again. */
enum class OnboardingAction {
    CONFIG_NOW,
    CONFIG_MORE_LATER,
    NOT_SHOW_MORE
}
