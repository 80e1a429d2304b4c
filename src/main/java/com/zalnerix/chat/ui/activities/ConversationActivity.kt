/*
 * The view model's conversation, messages and error streams update the title, rebuild the list and
 * show a toast, and the send bar's callback passes its text to sendMessage. Only a fresh start
 * reads the extra, so a recreated activity does not open the conversation again. The sender's
 * identity is kept so each resume can mark the conversation in ConversationPreferences, and each
 * pause clears that entry.
 */
package com.zalnerix.chat.ui.activities

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import chat.ConversationViewModel
import com.proyecto.easyfitmx.R
import com.proyecto.easyfitmx.databinding.ActivityConversationBinding
import com.zalnerix.chat.ui.adapters.MessagesAdapter
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.notifications.NewMessage
import org.koin.androidx.viewmodel.ext.android.viewModel
import preferences.ConversationPreferences

/**
 * A conversation with a professional: its messages as they come and the bar that sends one. The
 * "conversation" extra is the conversation (from the chat tab or a new conversation) or, from a
 * chat push, the message, whose sender's conversation opens. While it shows, pushes of this
 * conversation post no notification.
 */
class ConversationActivity : BaseActivity(), BottomBarSendMessageComponent.Listener {

    val viewModel: ConversationViewModel by viewModel()
    lateinit var binding: ActivityConversationBinding

    /**
     * This stays empty until the extra or the loaded conversation sets it, so a resume before then
     * records an empty identity.
     */
    private var identityOrigin = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConversationBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // stackFromEnd keeps the newest messages in view at the bottom.
        binding.rvMessages.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        binding.bottomBar.listener = this
        viewModel.conversation.observe(this) {
            binding.tvConversationName.text = it.name
            identityOrigin = it.identityOrigin
            // When the conversation arrives while the screen is resumed, onResume has already
            // written the older identity, so the entry is rewritten with the loaded one.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) updatePreferences()
        }
        viewModel.messages.observe(this) {
            // Each emission replaces the whole list with a new adapter, and viewModel.identity
            // lets it tell the member's own messages apart.
            binding.rvMessages.adapter = MessagesAdapter(it, viewModel.identity)
        }
        viewModel.error.observe(this) {
            if (it) Toast.makeText(this, R.string.txt_chat_conversation_error, Toast.LENGTH_SHORT).show()
        }
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            when (val conversation = intent.extras?.get("conversation")) {
                is ConversationActive -> viewModel.open(conversation)
                is NewMessage -> {
                    // This is set at once so the first onResume, which runs after onCreate,
                    // already records the sender.
                    identityOrigin = conversation.identityOrigin
                    viewModel.openWith(conversation.identityOrigin)
                }
            }
        }
    }

    override fun onSendMessage() {
        viewModel.sendMessage(binding.bottomBar.message)
    }

    private fun updatePreferences() {
        ConversationPreferences(this).set(false, ConversationPreferences.STATUS_CONVERSATION, identityOrigin)
    }

    override fun onResume() {
        super.onResume()
        updatePreferences()
    }

    override fun onPause() {
        // This clears the active flag and the identity, so pushes for this conversation post
        // notifications again once the screen leaves the front.
        ConversationPreferences(this).set(true, 0, "")
        super.onPause()
    }
}
