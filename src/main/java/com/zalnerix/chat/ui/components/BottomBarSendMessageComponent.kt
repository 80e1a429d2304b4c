package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.ui.clicks.ClickDispatcher
import com.proyecto.easyfitmx.R

/**
 * The bar under a conversation: the field where the member writes and the send button. A send
 * (app/ui/clicks/ClickDispatcher kind 0) takes what is written as [message] and clears the field
 * ([onSendPressed]), then tells [listener].
 */
class BottomBarSendMessageComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Told when the member sends what the field held. */
    interface Listener {
        fun onSendMessage()
    }

    @JvmField
    var listener: Listener? = null

    /** What the member sent last. */
    var message: String = ""
        private set

    val messageField: EditText
    val sendButton: Button

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.component_bottom_bar_send_message, this, true)
        messageField = findViewById(R.id.et_message)
        sendButton = findViewById(R.id.btn_send)
        sendButton.setOnClickListener(ClickDispatcher(0, this))
    }

    fun onSendPressed() {
        message = messageField.text.toString().trim()
        messageField.text.clear()
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
