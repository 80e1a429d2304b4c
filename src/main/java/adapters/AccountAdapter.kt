/*
 * Builds each row in code as a RadioButton, padded and tinted with color. The adapter, not the
 * buttons, remembers which position is checked, so recycled rows always redraw with the right
 * state.
 */
package adapters

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.api.login.Account

/**
 * The member's accounts, one radio row each in [color]; a tap checks that row alone and tells
 * [listener] which account was picked.
 */
class AccountAdapter(
    val accounts: MutableList<Account>,
    val listener: AccountSelectionListener,
    val color: Int
) : RecyclerView.Adapter<AccountAdapter.AccountViewHolder>() {

    /**
     * NO_POSITION means no row is checked until the first tap.
     */
    private var selected = RecyclerView.NO_POSITION

    override fun getItemCount(): Int = accounts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val row = RadioButton(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            buttonTintList = ColorStateList.valueOf(color)
            // Turns 16 dp into pixels: a density of 2.0 gives 32 px on each side.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        return AccountViewHolder(row)
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val account = accounts[position]
        holder.row.text = account.name
        // The check state comes only from selected, so a reused row never keeps a check from an
        // earlier account.
        holder.row.isChecked = position == selected
        holder.row.setOnClickListener {
            val previous = selected
            // bindingAdapterPosition is the row's current place, which may differ from the
            // position it was bound at.
            selected = holder.bindingAdapterPosition
            // Redraws the earlier row so it loses its check; this is skipped on the first pick.
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            notifyItemChanged(selected)
            // The listener gets the account captured at bind time.
            listener.onAccountChanged(account)
        }
    }

    class AccountViewHolder(val row: RadioButton) : RecyclerView.ViewHolder(row)
}
