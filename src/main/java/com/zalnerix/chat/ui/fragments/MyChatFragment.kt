/*
 * Lists the member's conversations from MyChatViewModel and builds a new row adapter each time its
 * conversations LiveData emits. onResume writes to ConversationPreferences, registers a receiver
 * for a broadcast sent within the app, and reloads. onPause unregisters the receiver and writes
 * the opposite flag. Both the receiver and the written state therefore last only while the
 * fragment is resumed. A broadcast reloads the whole list instead of patching one row.
 */
package com.zalnerix.chat.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import chat.MyChatViewModel
import com.proyecto.easyfitmx.databinding.FragmentMyChatBinding
import com.zalnerix.chat.ui.activities.ConversationActivity
import com.zalnerix.chat.ui.activities.NewChatActivity
import com.zalnerix.chat.ui.adapters.ChatRowAdapter
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import org.koin.androidx.viewmodel.ext.android.viewModel
import preferences.ConversationPreferences

/**
 * The chat tab: the member's conversations with the centre's professionals (each with its unread
 * count; a tap opens it) and a new conversation. While it shows, chat pushes post no
 * notification: a new message reloads the list instead.
 */
class MyChatFragment : Fragment() {

    val viewModel: MyChatViewModel by viewModel()
    lateinit var binding: FragmentMyChatBinding

    private val newMessageReceiver = object : BroadcastReceiver() {
        // The intent's contents are ignored: any matching broadcast triggers a full reload.
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.load()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvConversations.layoutManager = LinearLayoutManager(requireContext())
        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so
        // binding is never touched without a view.
        viewModel.conversations.observe(viewLifecycleOwner) { list ->
            binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            // A new adapter per emission resets the scroll position. The conversation's name is
            // the title, its last message the line under it, and its unread count the badge.
            binding.rvConversations.adapter = ChatRowAdapter(list, { Triple(it.name, it.lastMessage, it.unread) }, ::open)
        }
        binding.btnNewChat.setOnClickListener {
            startActivity(Intent(requireContext(), NewChatActivity::class.java))
        }
    }

    private fun open(conversation: ConversationActive) {
        // putExtra needs ConversationActive to be Parcelable or Serializable for this overload to
        // compile.
        startActivity(Intent(requireContext(), ConversationActivity::class.java).putExtra("conversation", conversation))
    }

    override fun onResume() {
        super.onResume()
        ConversationPreferences(requireContext()).set(false, ConversationPreferences.STATUS_LIST, "")
        // RECEIVER_NOT_EXPORTED lets only broadcasts from this app reach the receiver.
        ContextCompat.registerReceiver(
            requireContext(), newMessageReceiver, IntentFilter("com.Zaltalin.TgApp.NEW_MESSAGE"), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // The list reloads on every resume, so coming back from a conversation refreshes its
        // unread count.
        viewModel.load()
    }

    override fun onPause() {
        // onPause only runs after onResume, so the receiver unregistered here is always the one
        // registered there.
        requireContext().unregisterReceiver(newMessageReceiver)
        ConversationPreferences(requireContext()).set(true, 0, "")
        super.onPause()
    }
}
