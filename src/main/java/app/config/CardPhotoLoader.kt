package app.config

import androidx.compose.runtime.Composable
import com.proyecto.easyfitmx.R
import j0.k1_2

class CardPhotoLoader(
    val card: ConfigItemCard,
    val photoUrl: k1_2<Any?>,
) : @Composable (x4.r_2) -> Unit {
    @Composable
    override fun invoke(state: x4.r_2) {
        val painterState = state.g().M.value
        // On a load error, fall back to the secondary photo or the placeholder drawable
        if (painterState is x4.c_2.b_2.b_3) {
            // Writing only when the value differs avoids triggering another state change on every
            // recomposition.
            if (photoUrl.value != (card.photoSecundary ?: R.drawable.nofoto)) {
                photoUrl.value = card.photoSecundary ?: R.drawable.nofoto
            }
        }

        if (painterState is x4.c_2.b_2.d_2) {
            x4.q_2.b(state)
        }
    }
}
