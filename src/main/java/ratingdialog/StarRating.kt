/*
 * Draws five star icons in a row and reports a star's position through onClickStar the moment it
 * is pressed. The parent owns the rating and passes it back in. The highlight therefore changes
 * only after the caller updates its state.
 */
package ratingdialog

import android.view.MotionEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun StarRating(
    modifier: Modifier = Modifier,
    rating: Int,
    tintColor: Color,
    onClickStar: (Int) -> Unit
) {
  val isTouching = remember { mutableStateOf(false) }
  Row(
      modifier = Modifier.fillMaxWidth().height(90.dp),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
  ) {
    // Positions are 1-based. With rating 3, stars 1 to 3 take tintColor and stars 4 and 5 stay
    // LightGray, while rating 0 leaves every star grey.
    for (i in 1..5) {
      // The caller's modifier is applied to each star, not to the Row.
      Icon(
          painter = painterResource(id = R.drawable.ic_star),
          contentDescription = "star",
          modifier = modifier
              .size(54.dp)
              .padding(start = 8.dp, end = 8.dp)
              // The star is selected as soon as it is pressed
              .pointerInteropFilter { e: MotionEvent ->
                when (e.action) {
                  // Only the press picks a value. Sliding onto another star does not change it,
                  // and pressing the same star again reports the same number instead of clearing
                  // it.
                  MotionEvent.ACTION_DOWN -> {
                    isTouching.value = true
                    onClickStar(i)
                  }

                  MotionEvent.ACTION_UP -> isTouching.value = false
                }
                // Returning true consumes the event, so this star keeps receiving the rest of the
                // gesture, including ACTION_UP.
                true
              },
          tint = if (i <= rating) tintColor else Color.LightGray
      )
    }
  }
}
