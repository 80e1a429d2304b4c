/*
 * Binds one downloadable test result into its row and reports that item's url to the given
 * listener when the download icon is tapped.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.api.healthtest.DownloadTestDataItem
import utils.DateFormatter
import healthbindings.ItemResourceDownloadBinding

class DownloadItemHolder(
    val binding: ItemResourceDownloadBinding,
    val viewType: Int
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: DownloadTestDataItem, listener: OnValueSelectedListener) {
        with(binding) {
            // Passes the adapter's source type, not the RecyclerView view type, into the binding
            // before the texts are set.
            setViewType(this@DownloadItemHolder.viewType)
            tvDateResource.text = DateFormatter.formatDate(itemView.context, item.date)

            ivDownloadResource.setOnClickListener {
                listener.onValueSelected(item.url)
            }
            tvObservations.text = item.observation
        }
    }

    companion object {
        const val VIEW_TYPE_ITEM = 0
    }
}
