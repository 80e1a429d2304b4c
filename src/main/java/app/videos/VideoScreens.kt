/*
 * Builds the Compose UI for browsing videos: a header card, a search field, and then either rows
 * of videos grouped by category or a flat list of matching videos. VideoListScreen reads
 * categories and videos from VideoListViewModel and passes them down through CategorySection to
 * VideoCard. The click callbacks travel down unchanged. VideoCard decides per click whether to
 * open a video through onClickCard or to show a premium dialog, whose confirm button calls
 * onClickDialogConfirm. Typing in the search field calls viewModel.search, and an ON_RESUME
 * lifecycle event calls viewModel.load.
 */
package app.videos

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.Category
import com.zalnerix.common.entities.api.Video
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import app.card.ClickableCard
import app.config.TintedCard
import app.dialog.PremiumDialog
import app.ui.components.SectionDivider
import app.shop.ui.ShopUiHelper
import app.viewmodel.VideoListViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Renders one category as a padded title, a divider and a horizontally scrolling row of VideoCard
 * items, all sharing the same accent color and callbacks.
 */
@Composable
fun CategorySection(
    group: Category,
    color: Color,
    onClickCard: (Video) -> Unit,
    onClickDialogConfirm: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // A category whose video list is null or empty emits nothing inside the Column, so its
        // section takes no visible space.
        if (!group.videos.isNullOrEmpty()) {
            Row {
                // A null title falls back to an empty string, so the padded title row is still
                // laid out.
                Text(
                    text = group.title ?: "",
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = ShopUiHelper.bodyTextStyleBase()
                )
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                SectionDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                )
            }
            LazyRow(
                modifier = Modifier.padding(start = 8.dp, top = 24.dp, end = 8.dp, bottom = 16.dp)
            ) {
                items(group.videos) { video ->
                    VideoCard(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = color,
                        video = video,
                        onClickCard = onClickCard,
                        onClickDialogConfirm = onClickDialogConfirm
                    )
                }
            }
        }
    }
}

/**
 * Shows one video as a clickable card with the thumbnail on the left and the title and icons on
 * the right. It also owns a remembered showDialog flag that only a gated click sets to true and
 * only dismissing the dialog sets back to false.
 */
@Composable
fun VideoCard(
    modifier: Modifier = Modifier,
    color: Color,
    video: Video,
    onClickCard: (Video) -> Unit,
    onClickDialogConfirm: () -> Unit
) {
    var showDialog by remember { mutableStateOf(false) }

    // Premium videos without a playable url are dimmed
    val alpha = if (!video.isFree) {
        // Three cases: a free video is 1f whatever its url; a premium video with url "x" is 1f; a
        // premium video with a null or empty url is 0.4f.
        if (video.url.isNullOrEmpty()) 0.4f else 1f
    } else 1f

    // The click rule matches the alpha rule. Dimmed cards open the premium dialog instead of
    // calling onClickCard, and every other card calls onClickCard with this video.
    ClickableCard(
        modifier = modifier,
        onClick = {
            if (!video.isFree) {
                if (video.url.isNullOrEmpty()) {
                    showDialog = true
                } else {
                    onClickCard(video)
                }
            } else {
                onClickCard(video)
            }
        }
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .alpha(alpha)
        ) {
            // The weights 4.8 and 5.2 split the row width about 48 to 52 between the thumbnail and
            // the text column.
            Box(
                modifier = Modifier.weight(4.8f, fill = true)
            ) {
                val context = LocalContext.current
                // The thumbnail loads asynchronously from video.image.url. The gray background
                // shows through while the image loads or if nothing is drawn.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(video.image.url)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(colorResource(R.color.gray)),
                    contentScale = ContentScale.FillHeight
                )
                // Premium videos get a round badge in the top-end corner. The negative x offset
                // and positive y offset pull it 9dp inward from that corner.
                if (!video.isFree) {
                    Image(
                        painter = painterResource(R.drawable.ic_premium),
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp)
                            .align(Alignment.TopEnd)
                            .absoluteOffset(x = (-9).dp, y = 9.dp)
                            .background(Color.LightGray, RoundedCornerShape(50))
                            .padding(5.dp)
                    )
                }
            }

            Box(
                modifier = Modifier
                    .weight(5.2f, fill = true)
                    .fillMaxHeight()
            ) {
                Text(
                    text = video.title ?: "Title not found",
                    style = ShopUiHelper.titleTextStyleBase(),
                    maxLines = 4,
                    modifier = Modifier
                        .padding(start = 13.dp, top = 8.dp, end = 12.dp, bottom = 2.dp)
                        .align(Alignment.TopStart)
                )
                Image(
                    painter = painterResource(R.drawable.ic_play_virtual),
                    contentDescription = null,
                    modifier = Modifier
                        .size(38.dp)
                        .padding(start = 10.dp, bottom = 6.dp)
                        .align(Alignment.BottomStart)
                )

                // The green check icon appears only when the video is validated, and it sits
                // opposite the play icon at the bottom end.
                if (video.isValidated) {
                    Image(
                        painter = painterResource(R.drawable.ic_check_cicle_line),
                        contentDescription = null,
                        modifier = Modifier
                            .size(38.dp)
                            .padding(end = 12.dp)
                            .align(Alignment.BottomEnd),
                        colorFilter = ColorFilter.tint(colorResource(R.color.status_green))
                    )
                }
            }
        }
    }

    // The dialog is composed outside the card on every recomposition, and showDialog alone
    // controls whether it is visible. Its confirm action is the caller's onClickDialogConfirm.
    PremiumDialog(
        showDialog = showDialog,
        color = color,
        title = stringResource(R.string.txt_content_premium),
        text = stringResource(R.string.txt_content_premium_subscription),
        confirmText = stringResource(R.string.btn_txt_accept),
        dismissText = stringResource(R.string.btn_txt_cancel),
        onDismiss = { showDialog = false },
        onConfirm = onClickDialogConfirm
    )
}

/**
 * Screen that lists videos inside one LazyColumn. It chooses between grouped and flat layouts
 * based on the view model's two state flows.
 */
@Composable
fun VideoListScreen(
    onClickBack: () -> Unit,
    onClickCard: (Video) -> Unit,
    viewModel: VideoListViewModel = koinViewModel(),
    onClickDialogConfirm: () -> Unit
) {
    // collectAsState turns both flows into Compose state, so the list recomposes whenever
    // categories or search results change.
    val categories by viewModel.categories.collectAsState()
    val videos by viewModel.videos.collectAsState()
    val theme = viewModel.theme
    val color = theme.accent.color()
    theme.accent.textColor()
    // The query is kept with remember, so it survives recomposition but not a configuration
    // change.
    val searchText = remember { mutableStateOf("") }

    LazyColumn(modifier = Modifier.fillMaxWidth()) {

        item {
            TintedCard(
                icon = Icons.Rounded.PlayArrow,
                iconTint = Color(0xff4CAF50),
                title = stringResource(R.string.videos_title),

                onClick = onClickBack
            )
        }

        item { VerticalSpacer(16) }

        item {
            // Each edit stores the new text locally and passes it to viewModel.search, so results
            // track every keystroke.
            BasicTextField(
                value = searchText.value,
                onValueChange = {
                    searchText.value = it
                    viewModel.search(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
        }

        // The layout is chosen in this order. With no categories, only a spacer follows the search
        // field. With categories but no videos, one CategorySection is shown per category. With
        // both, the videos appear as a flat list, so videos are shown only while categories is
        // non-empty.
        if (categories.isEmpty()) {
            item { VerticalSpacer(16) }
        } else if (videos.isEmpty()) {
            items(categories) { category ->
                CategorySection(
                    group = category,
                    color = color,
                    onClickCard = onClickCard,
                    onClickDialogConfirm = onClickDialogConfirm
                )
            }
        } else {
            // Flat results reuse VideoCard, so premium gating and dimming behave the same as in
            // the category rows.
            items(videos) { video ->
                VideoCard(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = color,
                    video = video,
                    onClickCard = onClickCard,
                    onClickDialogConfirm = onClickDialogConfirm
                )
            }
        }
    }

    // Reloading on ON_RESUME refreshes the data each time the screen comes back to the foreground,
    // not only when it is first composed.
    OnLifecycleEvent {
        if (it == Lifecycle.Event.ON_RESUME) {
            viewModel.load()
        }
    }
}

/**
 * Takes the height as a plain Int count of dp units; the default of 0 produces an empty spacer
 * with no height.
 */
@Composable
private fun VerticalSpacer(height: Int = 0) {
    Spacer(modifier = Modifier.height(height.dp))
}
