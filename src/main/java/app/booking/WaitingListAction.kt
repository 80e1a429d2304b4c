/*
 * Lists the two values taken by onWaitingListAction in both booking interfaces.
 */
package app.booking

enum class WaitingListAction {
    ADD_TO_WAITING_LIST,
    CANCEL_TO_WAITING_LIST
}
