package messages

/** The screens' way of showing a text to the member. */
class Messaging {

    /** Shows [message] to the member (set on BookingPlaceFragment, told by app/callbacks kind 2). */
    interface MessageListener {
        fun showMessage(message: String)
    }
}
