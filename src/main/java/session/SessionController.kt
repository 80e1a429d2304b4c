package session

/** The member's session as a screen holds it; app/ui/clicks/ClickDispatcher kind 3 is its click. */
class SessionController {
    companion object {
        const val CLASS_INIT = 0
    }
}
