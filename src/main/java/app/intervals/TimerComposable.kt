/*
 * Draws the interval timer screen in Compose, switching between a running circular countdown and a
 * duration picker. When running, timerSection works out the labels, the ring colour and whether
 * skipping is allowed from the interval type and timer mode, then hands them to drawCircularTimer.
 * drawCircularTimer stacks a static background ring, an animated progress ring and centred text.
 * Picker edits go out through onValueChange, and skip taps go out through onClickSkip.
 */
package app.intervals

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resttime.TimeDurationPicker
import app.shop.ui.ShopUiHelper
import app.time.MutableDuration
import ki.TimeValue
import app.time.formatDuration
import timer.TimerMode as IntervalKind
import com.proyecto.easyfitmx.R
import java.util.Locale

/**
 * Draws the ring and its labels from already-resolved values, so it makes no mode decisions
 * itself; progress is the filled fraction of the ring.
 */
@Composable
fun drawCircularTimer(
    progress: Float,
    time: TimeValue,
    textTop: String,
    textBottom: String,
    progressColor: Color,
    skipColor: Color,
    showSkip: Boolean,
    onClickSkip: () -> Unit,
) {
    val lastProgress = remember { mutableStateOf(0f) }

    val progressAnimDuration = 500
    // Eases the drawn ring toward each new progress value over 500 ms, so a jump from 0.8 to 0.6
    // sweeps back over half a second instead of snapping.
    val progressAnimation by animateFloatAsState(
        targetValue = progress, animationSpec = tween(
            durationMillis = progressAnimDuration, easing = FastOutSlowInEasing
        )
    )

    LaunchedEffect(progress) {
        lastProgress.value = progress
    }

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxSize(),
    ) {
        // Kept at full progress, so it acts as a fixed thin track behind the coloured ring drawn
        // next.
        CircularProgressIndicator(
            progress = 1f, modifier = Modifier
                .size(252.dp),
            color = colorResource(R.color.background_color_progressbar_other),
            strokeWidth = 1.dp
        )
        CircularProgressIndicator(
            progress = progressAnimation, modifier = Modifier
                .size(256.dp),
            color = progressColor,
            strokeWidth = 5.dp
        )
        // Uses the same 256 dp box as the progress ring, so the text block is centred inside the
        // circle.
        Column(
            modifier = Modifier
                .size(256.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Locale.ROOT keeps the uppercasing the same on every device locale, for example
            // avoiding Turkish dotted-i rules.
            Text(
                textTop.uppercase(Locale.ROOT),
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = ShopUiHelper.subtitleTextStyleGrayAlt()
            )
            // The cast requires callers to pass a MutableDuration; any other TimeValue
            // implementation throws ClassCastException here.
            Text(
                formatDuration(time as MutableDuration),
                Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, bottom = 10.dp),
                textAlign = TextAlign.Center,
                style = ShopUiHelper.headlineTextStyleH4()
            )
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The skip colour and the click handler are both active only when showSkip is
                // true; otherwise the label is plain, non-interactive text in the base style.
                Text(
                    textBottom.uppercase(Locale.ROOT),
                    Modifier
                        .padding(4.dp)
                        .clickable(
                            enabled = showSkip
                        ) { onClickSkip() },
                    textAlign = TextAlign.Center,
                    style =
                        if (showSkip) ShopUiHelper.subtitleTextStyleBase().copy(color = skipColor)
                        else ShopUiHelper.subtitleTextStyleBase()
                )

            }
        }
    }

}

/**
 * Chooses what to show from isTimer; pickerTime feeds only the picker and timerTime feeds only the
 * ring.
 */
@Composable
fun timerSection(
    modifier: Modifier = Modifier,
    progress: Float = 1f,
    pickerTime: TimeValue = MutableDuration(),
    timerTime: TimeValue = MutableDuration(),
    isTimer: Boolean = false,
    textBottom: String = "",
    intervalType: IntervalType = IntervalType.DOWNCOUNT,
    type: IntervalKind,
    defaultColor: Color,
    onValueChange: (TimeValue) -> Unit,
    onClickSkip: () -> Unit,

    ) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isTimer) {
            // For a DOWNCOUNT interval, the ring shows the type's label and colour, and the bottom
            // text becomes the tappable skip string. For TIMER mode with any other interval type,
            // the top label is empty, the ring uses defaultColor, and the bottom shows the
            // caller's textBottom, which cannot be tapped.
            drawCircularTimer(
                progress,
                timerTime,
                textTop = if (type == IntervalKind.TIMER && intervalType != IntervalType.DOWNCOUNT) ""
                else stringResource(intervalType.labelRes),
                textBottom = if (intervalType == IntervalType.DOWNCOUNT) stringResource(R.string.txt_skip_timer)
                else textBottom,
                progressColor = if (type == IntervalKind.TIMER && intervalType != IntervalType.DOWNCOUNT) defaultColor else colorResource(
                    intervalType.colorRes
                ),
                skipColor = defaultColor,
                showSkip = intervalType == IntervalType.DOWNCOUNT,
                onClickSkip = onClickSkip
            )
        } else TimeDurationPicker(
            timeValue = pickerTime,
            textColor = defaultColor,
            onValueChange = onValueChange
        )


    }
}
