/*
 * Lists each class as a plain text row built in code, then adds one extra row at the end that asks
 * for another class. Only that last row is clickable, and it hands its click to ViewClickListener
 * together with this adapter.
 */
package app.training.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import click.handler.ViewClickListener
import com.zalnerix.common.entities.api.training.addreplace.Activity

/**
 * The centre's classes by name, then a row that asks for another class: its tap
 * (ViewClickListener kind 22) calls [callback].
 */
class ActivityListAdapter(
    private val activities: List<Activity>,
    @JvmField val callback: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The extra 1 is the trailing request row, so an empty list still shows one row; with 3
     * classes, positions 0 to 2 are names and position 3 is the request row.
     */
    override fun getItemCount(): Int = activities.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as TextView
        if (position < activities.size) {
            row.text = activities[position].name
            // Holders are recycled, so a view that last showed the request row must lose that
            // click when it shows a class name.
            row.setOnClickListener(null)
        } else {
            row.setText(com.proyecto.easyfitmx.R.string.txt_btn_add)
            row.setOnClickListener(ViewClickListener(22, this))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
