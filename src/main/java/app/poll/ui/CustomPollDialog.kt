/*
 * Shows a multi-question poll in Compose through a view-binding layout whose RecyclerView uses a
 * ResultPollAdapter. The adapter reports actions through CustomPollAction, and this function maps
 * them to the caller's close, send and skip callbacks, keyed by the poll id. The adapter's
 * broadcast receiver is registered on each update pass. A remembered list of registrations lets
 * the previous receiver be unregistered first and the last one be unregistered on dispose.
 */
package app.poll.ui

import android.content.Context
import android.content.IntentFilter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer
import com.zalnerix.common.entities.api.polls.ResultPollData

@Composable
fun CustomPollDialog(
    data: PollDataItem,
    onClickClose: (Int) -> Unit,
    onSendCustomPoll: (ParamsAnswerPoll) -> Unit,
    onClickSkipPoll: (Int) -> Unit,
    primaryColor: Color,
    secondaryColor: Color
) {
    // Not remembered, so each composition starts at null; the SendPoll handler reads it only when
    // the action fires, after the update block has assigned it.
    var resultPollAdapter: ResultPollAdapter? = null
    // Remembered so registrations from earlier update passes can still be found; each entry pairs
    // the registering context with its adapter.
    val registeredReceivers = remember { mutableListOf<Pair<Context, ResultPollAdapter>>() }
    fun unregisterReceivers() {
        registeredReceivers.forEach { (ctx, registered) -> ctx.unregisterReceiver(registered.receiver) }
        registeredReceivers.clear()
    }
    // Keyed on Unit, so onDispose runs only when the composable leaves composition, releasing
    // whatever receiver is still registered.
    DisposableEffect(Unit) {
        onDispose { unregisterReceivers() }
    }
    AndroidViewBinding(CustomPollBindingInflater, modifier =  Modifier.wrapContentSize().background(colorResource(R.color.white))) {
        val context = root.context
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // A fresh adapter is built on every update pass and replaces the previous one on the
            // RecyclerView.
            resultPollAdapter = ResultPollAdapter(
                pollData = ResultPollData(
                    pollDataItem = data,
                    clickClosePollListener = ClickClosePollListener {
                        onClickClose(it)
                    },
                    onSkipPollListener = SkipPollListenerAdapter {
                        onClickSkipPoll(it)
                    }
                ),
                pollAnswerAction = object : CustomPollAction{
                    override fun onAction(actionType: PollActionType) {
                        when(actionType){
                            PollActionType.ClickCloseDialog -> {
                                onClickClose(data.idPoll)
                            }
                            PollActionType.SendPoll -> {
                                // Only a completed poll is sent; otherwise this is null and the
                                // send action does nothing.
                                val questionAndAnswer = resultPollAdapter?.run {
                                    if(isCompleted.get()){
                                        answers.values.toMutableList() as ArrayList<QuestionAndAnswer>
                                    }else null
                                }
                                questionAndAnswer?.also {
                                    onSendCustomPoll(
                                        ParamsAnswerPoll(
                                            idPoll = data.idPoll,
                                            questionAndAnswers = it
                                        )
                                    )
                                }
                            }
                            PollActionType.ClickSkip -> {
                                onClickSkipPoll(data.idPoll)
                            }
                            // any other action type is ignored
                            else -> {}
                        }
                    }
                },
                backgroundColor = primaryColor.toArgb(),
                topColor = secondaryColor.toArgb()
            )
            adapter = resultPollAdapter
        }
        // Unregistering first keeps at most one receiver registered per dialog, even though the
        // update block can run repeatedly.
        unregisterReceivers()
        context.registerReceiver(resultPollAdapter?.receiver, IntentFilter("com.Zaltalin.TgApp.CHECK_POLL")) //IMPORTANTE registrar el receiber
        // Recorded so the next update pass or onDispose unregisters this receiver on the same
        // context.
        resultPollAdapter?.let { registeredReceivers.add(context to it) }
    }
}
