package com.zalnerix.common.entities.api.polls

/**
 * A poll with what closing it and skipping it run (each gets the poll's position or id), and what
 * sending its answers runs where the poll's host takes them ([onAnswerPollListener]).
 */
data class ResultPollData(
    val pollDataItem: PollDataItem,
    val clickClosePollListener: OnClickClose,
    val onSkipPollListener: OnSkipPollListener
) {
    var onAnswerPollListener: OnAnswerPollListener? = null

    constructor(
        pollDataItem: PollDataItem,
        onAnswerPollListener: OnAnswerPollListener,
        onSkipPollListener: OnSkipPollListener,
        clickClosePollListener: OnClickClose
    ) : this(pollDataItem, clickClosePollListener, onSkipPollListener) {
        this.onAnswerPollListener = onAnswerPollListener
    }
}

interface OnAnswerPollListener {
    fun onAnswerPoll(params: ParamsAnswerPoll)
}

interface OnClickClose {
    fun onClick(pos: Int)
}

interface OnSkipPollListener {
    fun onClickSkipPoll(pos: Int)
}
