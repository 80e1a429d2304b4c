/*
 * Runs a group call's screen. Binding looks up each view of fragment_video_call_group once.
 * onViewCreated wires the camera and microphone buttons straight to CreateNewWorkoutViewModel,
 * sends the leave click through ClickDispatcher(2, this), and hands uiState to ScreenCallback(5,
 * this). Only after that does it join the room. showMainParticipants, showGridParticipants and
 * finishCall are public and are not called in this class; they change the views for code outside
 * it.
 */
package com.zalnerix.chat.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ScreenCallback
import app.ui.clicks.ClickDispatcher
import com.proyecto.easyfitmx.R
import com.twilio.video.VideoView
import org.koin.androidx.viewmodel.ext.android.viewModel
import participants.ParticipantsAdapter
import videocall.CreateNewWorkoutViewModel
import videocall.CreateNewWorkoutViewModel.CallParticipant

/**
 * A group video call in the room "idRoom": the main picture, the grid of participants (or a row
 * of them), the member's own picture, camera and microphone; ScreenCallback kind 5 follows the
 * call.
 */
class VideoCallGroupFragment : Fragment() {

    /** fragment_video_call_group. */
    class Binding(val root: View) {
        /**
         * All lookups run in the constructor. Each id must exist in the layout with the declared
         * view type, or construction fails.
         */
        val tvMainParticipant: TextView = root.findViewById(R.id.tv_main_participant)
        val layoutGrid: LinearLayout = root.findViewById(R.id.layout_grid)
        val layoutExtraParticipant: TextView = root.findViewById(R.id.layout_extra_participant)
        val rvParticipants: RecyclerView = root.findViewById(R.id.rv_participants)
        val localVideoView: VideoView = root.findViewById(R.id.local_video_view)
        val btnVideo: ImageView = root.findViewById(R.id.btn_video)
        val btnAudio: ImageView = root.findViewById(R.id.btn_audio)
        val btnLeave: Button = root.findViewById(R.id.btn_leave)
        val layoutConnecting: View = root.findViewById(R.id.layout_connecting)
    }

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding

    val viewModel: CreateNewWorkoutViewModel by viewModel()

    var participantsAdapter: ParticipantsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fragment_video_call_group, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnVideo.setOnClickListener { viewModel.toggleVideo() }
        binding.btnAudio.setOnClickListener { viewModel.toggleAudio() }
        binding.btnLeave.setOnClickListener(ClickDispatcher(2, this))
        viewModel.uiState.observe(viewLifecycleOwner, ScreenCallback(5, this))
        // The room is joined last, so the listeners and the uiState observer are in place before
        // any state arrives.
        viewModel.joinRoom(requireContext(), requireArguments().getString("idRoom").orEmpty())
    }

    fun showMainParticipants(participants: List<CallParticipant>) {
        // joinToString uses ", " as the separator: participants named A and B show as "A, B", and
        // an empty list shows empty text.
        binding.tvMainParticipant.text = participants.joinToString { it.name }
    }

    /** The grid's cells, in order, each with a participant's name or empty. */
    fun showGridParticipants(participants: List<CallParticipant>) {
        // This only makes the grid visible and never hides it again.
        binding.layoutGrid.visibility = View.VISIBLE
        // Every child of the grid must be a TextView, or the cast throws. With 4 cells and 2
        // participants, cells 3 and 4 are cleared. Participants beyond the last cell are not shown
        // here.
        for (i in 0 until binding.layoutGrid.childCount) {
            (binding.layoutGrid.getChildAt(i) as TextView).text = participants.getOrNull(i)?.name
        }
    }

    /** The call's screen closes, back to the screen it was opened over. */
    fun finishCall() {
        // popBackStack is queued, not run at once. It returns to the earlier screen only if this
        // fragment's transaction was added to the parent manager's back stack.
        parentFragmentManager.popBackStack()
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
