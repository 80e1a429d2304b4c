/*
 * Lists a header followed by one DownloadItemHolder per entry in downloads. Each row holder is
 * handed sourceType, and listener receives the download clicks. Position 0 is the header built
 * from HealthTestHeaderBinding, and row position p shows downloads[p - 1].
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.api.healthtest.DownloadTestDataItem
import healthbindings.HealthTestHeaderBinding
import healthbindings.ItemResourceDownloadBinding
import interfaces.HeaderTestData

class DownloadTestAdapter(
    val headerData: HeaderTestData,
    val downloads: ArrayList<DownloadTestDataItem>?,
    val listener: OnValueSelectedListener,
    val sourceType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        // Matches the offset used in getItemCount and onBindViewHolder.
        return if (position == 0) 0 else 1
    }

    override fun getItemCount(): Int {
        // A null downloads list counts as empty, so the adapter then holds only the header.
        return (downloads?.size ?: 0) + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val header = HealthTestHeaderBinding.inflate(LayoutInflater.from(parent.context), parent)
            DownloadHeaderHolder(header)
        } else DownloadItemHolder(
            ItemResourceDownloadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ), sourceType
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DownloadHeaderHolder -> {
                with(holder.binding) {
                    tvHealthTestTitle.text = headerData.title
                    headerAssistant.setOnClickLeftListener(HeaderLeftClickListener(headerData, 0))
                    headerAssistant.setOnClickRightListener(HeaderRightClickListener(headerData, 0))
                    // The no-data text is only ever made visible here; nothing in this adapter
                    // hides it again.
                    if (headerData.noData) {
                        tvHealthTestNotData.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                // When downloads is null no row exists, since getItemCount is then 1, so this
                // guard only skips the bind.
                downloads?.let {
                    val downloadItem = it[position - 1]
                    (holder as DownloadItemHolder).bindData(downloadItem, listener)
                }
            }
        }
    }
}
