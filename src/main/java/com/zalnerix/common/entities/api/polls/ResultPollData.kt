package com.zalnerix.common.entities.api.polls

/** A poll with what closing it and skipping it run (each gets the poll's position or id). */
data class ResultPollData(
    val pollDataItem: PollDataItem,
    val clickClosePollListener: OnClickClose,
    val onSkipPollListener: OnSkipPollListener
)

interface OnClickClose {
    fun onClick(pos: Int)
}

interface OnSkipPollListener {
    fun onClickSkipPoll(pos: Int)
}
