/*
 * Rebuilds the categories shop screen's two navigation arguments, the selected category and the
 * full category set, from a Bundle. The companion's fromBundle reads each key in turn and checks
 * that it is present, of a parcelable or serializable type, and non-null. Any failed check throws
 * before an instance exists, so a constructed object always carries both non-null values.
 */
package shop.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import java.io.Serializable

data class CategoriesShopActivityArgs(
    val categorySelected: ShopCategoryItemDto,
    val categories: ShopCategoriesDto,
) : NavArgs {

    companion object {
        /**
         * Creates a [CategoriesShopActivityArgs] from the given [Bundle].
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoriesShopActivityArgs {
            // Uses this class's loader so that parcelable or serializable values of app classes
            // stored in the bundle can be resolved when it is unpacked.
            bundle.setClassLoader(CategoriesShopActivityArgs::class.java.classLoader)
            val __categorySelected : ShopCategoryItemDto?
            if (bundle.containsKey("categorySelected")) {
                // The check is made on the declared class, not the stored value, so it decides the
                // same way on every call; if the DTO type implemented neither interface, every
                // call would throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(
                        ShopCategoryItemDto::class.java
                    ) || Serializable::class.java.isAssignableFrom(
                        ShopCategoryItemDto::class.java
                    )
                ) {
                    // A stored value of some other type makes this cast throw ClassCastException
                    // rather than yield null.
                    __categorySelected =
                        bundle.get("categorySelected") as ShopCategoryItemDto?
                } else {
                    throw UnsupportedOperationException(
                        ShopCategoryItemDto::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present with a null value is rejected just like a missing key,
                // which keeps the property non-null.
                if (__categorySelected == null) {
                    throw IllegalArgumentException("Argument \"categorySelected\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categorySelected\" is missing and does not have an android:defaultValue")
            }
            // This key is read only after categorySelected has succeeded, so when both keys are
            // missing the error names categorySelected.
            val __categories : ShopCategoriesDto?
            if (bundle.containsKey("categories")) {
                if (Parcelable::class.java.isAssignableFrom(
                        ShopCategoriesDto::class.java
                    ) || Serializable::class.java.isAssignableFrom(
                        ShopCategoriesDto::class.java
                    )
                ) {
                    __categories =
                        bundle.get("categories") as ShopCategoriesDto?
                } else {
                    throw UnsupportedOperationException(
                        ShopCategoriesDto::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__categories == null) {
                    throw IllegalArgumentException("Argument \"categories\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categories\" is missing and does not have an android:defaultValue")
            }
            return CategoriesShopActivityArgs(
                categorySelected =
                __categorySelected,
                categories =
                __categories
            )
        }
    }
}
