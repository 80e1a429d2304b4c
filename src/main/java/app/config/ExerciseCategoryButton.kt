package app.config

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** One kind of exercise of the bank: [label] in [tint], marked when [selected]; off in [ButtonState.DISABLE]. */
@Composable
fun ExerciseCategoryButton(
    modifier: Modifier,
    selected: Boolean,
    label: String,
    tint: Color,
    state: ButtonState,
    onClick: () -> Unit
) {
    outlinedTextButton(
        modifier = modifier,
        textButton = label,
        color = tint,
        state = if (selected && state != ButtonState.DISABLE) ButtonState.PRIMARY else state,
        onClickButton = onClick
    )
}
