package categories

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.shop.ui2.price
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import listeners.CategoriesClickListener

/**
 * The products of the selected category, page by page: each row shows the name and the price in
 * [currency] (in [primaryColor]); a click goes to the click listener. The listener, fragment
 * manager, selection, categories and secondary colour are for the list's header (category chips,
 * search, sort and filters), which is not written yet.
 */
class CategoriesAdapter(
    listener: ShopCategoriesListener,
    fragmentManager: FragmentManager,
    @JvmField var selection: CategorySelection,
    categories: ShopCategoriesDto,
    private val currency: Currency,
    private val primaryColor: Int,
    secondaryColor: Int,
) : PagingDataAdapter<Product, CategoriesAdapter.ProductViewHolder>(DIFF) {

    private var clickListener: CategoriesClickListener? = null

    /** The shop's highlighted products, for the list's header. */
    @JvmField
    var highlights: ShopHighlightsProducts? = null

    fun setClickListener(clickListener: CategoriesClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 32, 48, 32)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val name = TextView(parent.context).apply { textSize = 16f }
        val price = TextView(parent.context).apply { textSize = 14f; setTextColor(primaryColor) }
        row.addView(name)
        row.addView(price)
        return ProductViewHolder(row, name, price)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = getItem(position) ?: return
        holder.name.text = product.name
        holder.price.text = price(product.price, currency)
        holder.itemView.setOnClickListener { clickListener?.onProductClick(product) }
    }

    class ProductViewHolder(row: LinearLayout, val name: TextView, val price: TextView) : RecyclerView.ViewHolder(row)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Product>() {
            override fun areItemsTheSame(oldItem: Product, newItem: Product) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Product, newItem: Product) = oldItem == newItem
        }
    }
}
