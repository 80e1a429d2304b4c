/*
 * Shows an incoming call's name and an answer button. The room id from the arguments is put on
 * VideoCallViewModel before the click listener is attached. The view model's inCall LiveData then
 * sets both the button's text and whether it can be pressed.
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
import com.proyecto.easyfitmx.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import videocall.VideoCallArgs
import videocallviewmodel.VideoCallViewModel
import androidx.navigation.fragment.navArgs

/**
 * A professional's call to the member (arguments "idRoom" and "name"): the call button
 * (app/clicks/ClickDispatcher kind 4) answers it; once taken, the screen says so.
 */
class VideoCallFragment : Fragment() {

    private val callViewModel: VideoCallViewModel by viewModel()

    fun getViewModel() = callViewModel

    val args: VideoCallArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video_call, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The room id is set before the listener is attached, so the view model already holds it
        // when the button can first be pressed. A missing "idRoom" becomes an empty string.
        getViewModel().idRoom = requireArguments().getString("idRoom").orEmpty()
        view.findViewById<TextView>(R.id.tv_video_call_name).text = requireArguments().getString("name")
        val button = view.findViewById<Button>(R.id.btn_video_call)
        button.setOnClickListener(ClickDispatcher(4, this))
        // Until inCall first emits, the button keeps the layout's text and stays enabled. After
        // that, false shows the answer text and enables it, and true shows the in-progress text
        // and disables it.
        getViewModel().inCall.observe(viewLifecycleOwner) { taken ->
            button.setText(if (taken) R.string.txt_video_call_in_progress else R.string.btn_txt_answer_call)
            button.isEnabled = !taken
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
