package com.zalnerix.chat.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.bodyTextStyle
import app.theme.titleTextStyle
import base.BaseActivity
import com.zalnerix.common.entities.uimodel.notifications.NewMessage
import com.zalnerix.commonfunctions.composable.ScreenScaffold

/**
 * A chat conversation, opened from a chat push while the app is active. In plain form until the
 * chat area comes in: the sender and the message of the push ("conversation" extra).
 */
class ConversationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val conversation = intent.getParcelableExtra<NewMessage>("conversation")
        setContent {
            ScreenScaffold {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(conversation?.title ?: "", style = titleTextStyle())
                    Text(conversation?.message ?: "", modifier = Modifier.padding(top = 16.dp), style = bodyTextStyle())
                }
            }
        }
    }
}
