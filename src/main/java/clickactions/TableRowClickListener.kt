package clickactions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R

/**
 * A test row's tap: opens or closes its table ([content]) and turns its arrow, which is [arrow]
 * itself or, given the row's holder, the row's arrow. [kind] tells which test's row it is.
 */
class TableRowClickListener(val kind: Int, private val content: View, private val arrow: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val opening = content.visibility == View.GONE
        content.visibility = if (opening) View.VISIBLE else View.GONE
        val arrowView = arrow as? View ?: (arrow as RecyclerView.ViewHolder).itemView.findViewById(R.id.iv_table_test_info_arrow)
        arrowView.rotation = if (opening) 180f else 0f
    }
}
