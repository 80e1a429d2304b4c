/*
 * A two-button footer whose labels follow whether selectedItem is null. The callbacks do not
 * change with the mode, so the caller has to branch on its own state to cancel or confirm, or to
 * open options and finalize.
 */
package app.workout.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.config.TwoButtonDialog
import app.workout.coroutines.WorkoutUiState
import com.proyecto.easyfitmx.R

/**
 * The bar under a booked class's workout: options (or cancel while rows are being chosen for
 * [selectedItem]) and finalize (or confirm).
 */
@Composable
fun WorkoutFooter(
    selectedItem: WorkoutUiState?,
    superSerieLabel: String,
    primaryColor: Long,
    secondaryColor: Long,
    onFinishClick: () -> Unit,
    onOptionsClick: () -> Unit
) {
    // Both colours arrive as ARGB Longs. The left button always gets the primary colour and the
    // right one the secondary colour.
    TwoButtonDialog(
        modifier = Modifier.fillMaxWidth(),
        leftText = stringResource(if (selectedItem != null) R.string.btn_txt_cancel else R.string.txt_options),
        onClickLeft = onOptionsClick,
        rightText = stringResource(if (selectedItem != null) R.string.btn_txt_confirm else R.string.btn_txt_finalize),
        onClickRight = onFinishClick,
        leftColor = Color(primaryColor),
        rightColor = Color(secondaryColor)
    )
}
