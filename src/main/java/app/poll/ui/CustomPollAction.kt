package app.poll.ui

/** What a custom poll's buttons ask for. */
enum class PollActionType { ClickCloseDialog, SendPoll, ClickSkip }

/** Runs what a custom poll's button asks for. */
interface CustomPollAction {
    fun onAction(actionType: PollActionType)
}
