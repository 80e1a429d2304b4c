package homeholders

import androidx.recyclerview.widget.RecyclerView
import bindings.ChatContactBinding
import bindings.ChatPromoBinding

/** The home card that invites the member to the chat tab. */
class ChatPromoHolder(@JvmField val binding: ChatPromoBinding) : RecyclerView.ViewHolder(binding.root)

/** The home card that leads to the centre tab's contacts. */
class ChatContactHolder(@JvmField val binding: ChatContactBinding) : RecyclerView.ViewHolder(binding.root)
