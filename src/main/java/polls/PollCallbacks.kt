/*
 * Connects MainDiaryFragment to the poll listener interfaces. Each of the custom, class and centre
 * polls has an answered, a skipped and a closed callback. Every answered callback hands its params
 * to onPollAnswered. Every skipped or closed callback hands the poll's position to onPollLeft, so
 * those calls carry no sign of which button or which poll kind caused them.
 */
package polls

import com.zalnerix.common.entities.api.polls.OnAnswerPollListener
import com.zalnerix.common.entities.api.polls.OnClickClose
import com.zalnerix.common.entities.api.polls.OnSkipPollListener
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.diary.ui.MainDiaryFragment

// What the diary's poll dialogs run: an answer is sent, a skipped or closed poll is left for now;
// then the next poll.

class CustomPollAnsweredCallback(private val fragment: MainDiaryFragment) : OnAnswerPollListener {
    override fun onAnswerPoll(params: ParamsAnswerPoll) = fragment.onPollAnswered(params)
}

class CustomPollSkippedCallback(private val fragment: MainDiaryFragment) : OnSkipPollListener {
    /**
     * The int is the position the dialog gave for the poll, passed on unchanged.
     */
    override fun onClickSkipPoll(pos: Int) = fragment.onPollLeft(pos)
}

class CustomPollClosedCallback(private val fragment: MainDiaryFragment) : OnClickClose {
    /**
     * Closing is handled like skipping: both leave the poll through onPollLeft.
     */
    override fun onClick(pos: Int) = fragment.onPollLeft(pos)
}

class ClassPollAnsweredCallback(private val fragment: MainDiaryFragment) : OnAnswerPollListener {
    override fun onAnswerPoll(params: ParamsAnswerPoll) = fragment.onPollAnswered(params)
}

class ClassPollSkippedCallback(private val fragment: MainDiaryFragment) : OnSkipPollListener {
    override fun onClickSkipPoll(pos: Int) = fragment.onPollLeft(pos)
}

class ClassPollClosedCallback(private val fragment: MainDiaryFragment) : OnClickClose {
    override fun onClick(pos: Int) = fragment.onPollLeft(pos)
}

class CenterPollAnsweredCallback(private val fragment: MainDiaryFragment) : OnAnswerPollListener {
    override fun onAnswerPoll(params: ParamsAnswerPoll) = fragment.onPollAnswered(params)
}

class CenterPollSkippedCallback(private val fragment: MainDiaryFragment) : OnSkipPollListener {
    override fun onClickSkipPoll(pos: Int) = fragment.onPollLeft(pos)
}

class CenterPollClosedCallback(private val fragment: MainDiaryFragment) : OnClickClose {
    override fun onClick(pos: Int) = fragment.onPollLeft(pos)
}
