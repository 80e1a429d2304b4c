/*
 * Builds the item content for a lazy list of page indicator dots tied to an Accompanist
 * PagerState. Each index draws an 8 dp circle, in backgroundColor for the current page and in the
 * gray resource color otherwise. Tapping any dot launches an animated scroll to its page in the
 * given scope. A spacer follows every dot except the one at pageCount - 1, so pageCount has to
 * match the number of items the list shows.
 */
package app.config

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.proyecto.easyfitmx.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This returns the composable lambda instead of drawing anything itself; currentPage is read
 * inside it, so the dots recompose when the page changes.
 */
@OptIn(ExperimentalPagerApi::class)
fun PageSelectorItem(
    pageCount: Int,
    backgroundColor: Color,
    pagerState: PagerState,
    scope: CoroutineScope,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    if (index == pagerState.currentPage) {
        Box(
            modifier = Modifier
                .size(8.dp)
                .clip(CircleShape)
                .background(backgroundColor)
                .clickable(onClick = {
                    scope.launch { pagerState.animateScrollToPage(index) }
                })
        )
    } else {
        Box(
            modifier = Modifier
                .size(8.dp)
                .clip(CircleShape)
                .background(colorResource(R.color.gray))
                .clickable(onClick = {
                    scope.launch { pagerState.animateScrollToPage(index) }
                })
        )
    }
    if (index != pageCount - 1){
        // With pageCount 3, indices 0 and 1 get a spacer and index 2 does not.
        Spacer(modifier = Modifier.padding(horizontal = 4.dp))
    }
}
