/*
 * Rebuilds the product screen's single required integer argument, the product id, from a Bundle,
 * and throws when the key is absent.
 */
package shop.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopProductActivityArgs(
    val idProduct: Int,
) : NavArgs {

    companion object {
        /**
         * Creates a [ShopProductActivityArgs] from the given [Bundle].
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopProductActivityArgs {
            bundle.setClassLoader(ShopProductActivityArgs::class.java.classLoader)
            val __idProduct : Int
            // The containsKey check is needed because getInt returns 0 for a missing key, which
            // would otherwise look the same as a real id of 0.
            if (bundle.containsKey("idProduct")) {
                __idProduct = bundle.getInt("idProduct")
            } else {
                throw IllegalArgumentException("Required argument \"idProduct\" is missing and does not have an android:defaultValue")
            }
            return ShopProductActivityArgs(
                idProduct =
                __idProduct
            )
        }
    }
}
