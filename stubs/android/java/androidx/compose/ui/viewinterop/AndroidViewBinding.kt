// STAND-IN for androidx.compose.ui:ui-viewbinding, which no registry here serves: the one function
// the app calls, on the served AndroidView.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

/** Shows the root of the binding that [factory] inflates, and runs [update] on the binding after each composition. */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    AndroidView(
        factory = { context ->
            val binding = factory(LayoutInflater.from(context), FrameLayout(context), false)
            binding.root.apply { tag = binding }
        },
        modifier = modifier,
        update = { view ->
            @Suppress("UNCHECKED_CAST")
            (view.tag as T).update()
        }
    )
}
