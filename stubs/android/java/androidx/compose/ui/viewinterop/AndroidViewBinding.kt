package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

/**
 * STAND-IN for Compose's AndroidViewBinding (androidx.compose.ui:ui-viewbinding is not served from
 * the registries this build reaches): inflates the binding with the screen's inflater, so that a
 * FragmentContainerView in it adds its fragment, shows its root through AndroidView and runs
 * [update] on it. Fragments it added are not removed when it leaves the composition.
 */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (LayoutInflater, ViewGroup, Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    val binding = remember { arrayOfNulls<ViewBinding>(1) }
    AndroidView(
        factory = { context -> factory(LayoutInflater.from(context), FrameLayout(context), false).also { binding[0] = it }.root },
        modifier = modifier,
        update = {
            @Suppress("UNCHECKED_CAST")
            (binding[0] as T).update()
        }
    )
}
