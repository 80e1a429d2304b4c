package com.zalnerix.chat.ui.activities

import android.os.Bundle
import base.BaseActivity
import com.proyecto.easyfitmx.R

/** A new conversation: the professional to write to (new_chat_graph), then the conversation. */
class NewChatActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_chat)
    }
}
