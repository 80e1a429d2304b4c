/*
 * Draws one workout exercise as a single pressable row: an optional check box, then the thumbnail,
 * the name over its caption, a state icon and an info button tinted with containerColor. The whole
 * row handles tap and long press, while the info button has its own click. This function shares
 * its name with the row in ExerciseMenuItem.kt in the same package, and Kotlin tells the two apart
 * by their parameter lists.
 */
package app.ui.menu

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.bodyTextStyle
import app.theme.captionTextStyle
import coil.compose.AsyncImage
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise

/**
 * One exercise of the workout: its picture, [exerciseName], [restTime] (its series and rest) and
 * [state]; a tap runs [onClick] and the info button [onExerciseClick]; a long press runs
 * [onLongClick]. While rows are being chosen [showButton] shows a check box, ticked when
 * [isExerciseCompleted].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExerciseItem(
    imageThumbnail: String,
    containerColor: Long,
    exerciseName: String,
    restTime: String,
    showButton: Boolean,
    isExerciseCompleted: Boolean,
    state: StateExercise,
    onExerciseClick: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
    onLongClick: () -> Unit = {}
) {
    // combinedClickable covers the whole row, so a tap on the check box, which has no handler of
    // its own, runs onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onLongClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showButton) {
            // onCheckedChange is null, so the box only mirrors isExerciseCompleted and cannot be
            // toggled by itself.
            Checkbox(
                checked = isExerciseCompleted,
                onCheckedChange = null,
                colors = CheckboxDefaults.colors(checkedColor = Color(containerColor))
            )
        }
        // The thumbnail is a fixed 56 dp and cropped, so pictures of any shape keep every row the
        // same height.
        AsyncImage(
            model = imageThumbnail,
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column whatever width the fixed-size image, spacer, icons and
        // button leave over.
        Column(Modifier.weight(1f)) {
            Text(text = exerciseName, style = bodyTextStyle().copy(fontWeight = FontWeight.Bold))
            Text(text = restTime, style = captionTextStyle())
        }
        // PENDING draws nothing, and the weighted text column takes the freed width, so the info
        // button still sits at the row's end. For the other two states, the enum's name serves as
        // the icon's description.
        when (state) {
            StateExercise.COMPLETED -> Icon(painterResource(R.drawable.ic_check), contentDescription = state.name, tint = Color.Unspecified)
            StateExercise.CANCELED -> Icon(painterResource(R.drawable.ic_close), contentDescription = state.name, tint = Color.Unspecified)
            StateExercise.PENDING -> Unit
        }
        // The info button consumes its own tap, so onExerciseClick runs and the row's onClick does
        // not.
        IconButton(onClick = onExerciseClick) {
            Icon(painterResource(R.drawable.ic_visibitity), contentDescription = null, tint = Color(containerColor))
        }
    }
}
