package shopimage

import androidx.fragment.app.Fragment
import imageviews.ProductBinding

/** A product's picture; app/callbacks2 kind 1 loads the product's image address into it. */
class ProductImageFragment : Fragment() {

    lateinit var binding: ProductBinding

    companion object {
        const val CLASS_INIT = 0
    }
}
