/*
 * Shows a scheduled call's name and a join button. The button's click goes to ClickDispatcher with
 * this fragment. getState and getViewModel are public, giving code outside this class the call
 * read from the arguments and the view model. The view model's joined LiveData switches the button
 * to its in-progress text and disables it once the member is in.
 */
package com.zalnerix.chat.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.clicks.ClickDispatcher
import app.videocall.timer.ScheduledVideoCallViewModel
import com.proyecto.easyfitmx.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A video call that a professional scheduled with the member (arguments "idStaffAssignTask",
 * "name"): the join button (app/clicks/ClickDispatcher kind 3) joins its task.
 */
class ScheduledVideoCallFragment : Fragment() {

    /** The scheduled call: its professional's task, null when it has none. */
    class ScheduledVideoCall(val idStaffAssignTask: Int?, val name: String?)

    /** What the screen shows. */
    class State(@JvmField val videoCall: ScheduledVideoCall)

    private val scheduledViewModel: ScheduledVideoCallViewModel by viewModel()

    fun getViewModel() = scheduledViewModel

    /**
     * The state is rebuilt from the arguments on each call, not cached. requireArguments throws
     * IllegalStateException when the fragment has none.
     */
    fun getState(): State {
        val args = requireArguments()
        // getInt returns 0 for a missing key, so containsKey is what separates "no task" (null)
        // from a real task id of 0.
        val task = if (args.containsKey("idStaffAssignTask")) args.getInt("idStaffAssignTask") else null
        return State(ScheduledVideoCall(task, args.getString("name")))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video_call, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_video_call_name).text = getState().videoCall.name
        val button = view.findViewById<Button>(R.id.btn_video_call)
        // This sets the join text before joined first emits, so the button never shows the
        // layout's default text.
        button.setText(R.string.btn_txt_join_call)
        button.setOnClickListener(ClickDispatcher(3, this))
        getViewModel().joined.observe(viewLifecycleOwner) { joined ->
            if (joined) button.setText(R.string.txt_video_call_in_progress)
            button.isEnabled = !joined
        }
    }
}
