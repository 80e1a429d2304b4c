/*
 * Two RecyclerView adapters that bind a list fixed at construction. Neither calls a notify method,
 * so a changed list needs a new adapter, which is what the fragments here do on each update.
 * ChatRowAdapter is generic: the caller's row function turns each item into a (title, subtitle,
 * count) Triple, so one row layout serves several item types. MessagesAdapter binds Twilio
 * Conversations messages and compares each author with the given identity to pick the side and
 * colour.
 */
package com.zalnerix.chat.ui.adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R
import com.proyecto.easyfitmx.databinding.ItemChatMessageBinding
import com.proyecto.easyfitmx.databinding.ItemChatRowBinding
import com.twilio.conversations.Message
import java.text.SimpleDateFormat
import java.util.Locale

/** A list of conversations or professionals: a title, a line under it and an unread count (hidden at 0). */
class ChatRowAdapter<T>(
    private val items: List<T>,
    private val row: (T) -> Triple<String, String?, Int>,
    private val onClick: (T) -> Unit
) : RecyclerView.Adapter<ChatRowAdapter.Holder>() {

    class Holder(val binding: ItemChatRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemChatRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // The row function runs on every bind, including the rebinds a scroll causes.
        val (title, subtitle, count) = row(item)
        holder.binding.tvRowTitle.text = title
        holder.binding.tvRowSubtitle.text = subtitle.orEmpty()
        holder.binding.tvRowBadge.text = count.toString()
        // The badge shows only for a positive count: 3 shows "3", while 0 or a negative count
        // hides it. The text is still set while it is hidden.
        holder.binding.tvRowBadge.visibility = if (count > 0) View.VISIBLE else View.GONE
        // The listener is set again on each bind, so a recycled holder reports the item it now
        // shows and not one it held earlier.
        holder.binding.root.setOnClickListener { onClick(item) }
    }
}

/** A conversation's messages: the member's own ([identity]) on the right, the professional's on the left. */
class MessagesAdapter(
    private val messages: List<Message>,
    private val identity: String
) : RecyclerView.Adapter<MessagesAdapter.Holder>() {

    class Holder(val binding: ItemChatMessageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * One formatter is built per adapter and reused across binds. It uses the device locale and
     * default time zone, so 5 March at 14:07 shows as "05/03 14:07".
     */
    private val format = SimpleDateFormat("dd/MM HH:mm", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = messages.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = messages[position]
        // This is an exact string match. A message whose author differs from identity in any way
        // is drawn on the professional's side.
        val own = message.author == identity
        val context = holder.binding.root.context
        holder.binding.tvMessage.text = message.body
        holder.binding.tvMessageTime.text = format.format(message.dateCreatedAsDate)
        holder.binding.tvMessage.setBackgroundColor(
            ContextCompat.getColor(context, if (own) R.color.chat_own_message else R.color.chat_other_message)
        )
        (holder.binding.root as LinearLayout).gravity = if (own) Gravity.END else Gravity.START
    }
}
