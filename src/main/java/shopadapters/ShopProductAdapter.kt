package shopadapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shop.ui2.price
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.shop.ui.fragments.ShopProductFragment

/**
 * A product's page: the product (its name, price in the centre's [currency] and description),
 * then the products under it, each opening its own page in [listener].
 */
class ShopProductAdapter(
    private val product: Product,
    private val items: List<Product>,
    private val listener: ShopProductFragment,
    private val currency: Currency,
    private val primaryColor: Int,
    private val secondaryColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_shop_product, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val shown = if (position == 0) product else items[position - 1]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tv_product_name).apply {
            text = shown.name
            setTextColor(secondaryColor)
        }
        view.findViewById<TextView>(R.id.tv_product_price).apply {
            text = price(shown.price, currency)
            setTextColor(primaryColor)
        }
        // Only the page's own product shows its description; the others open their page.
        view.findViewById<TextView>(R.id.tv_product_description).apply {
            text = if (position == 0) shown.description else null
            visibility = if (position == 0) View.VISIBLE else View.GONE
        }
        view.setOnClickListener(if (position == 0) null else View.OnClickListener { listener.showProduct(shown.id) })
    }
}
