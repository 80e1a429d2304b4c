package app.workout.muscle

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.bodyTextStyle

/** The picture of the muscle group an exercise works. */
@Composable
fun MuscleGroupImage(modifier: Modifier, @DrawableRes imageRes: Int) {
    Image(painterResource(imageRes), contentDescription = null, modifier = modifier.size(160.dp))
}

/** The muscle group an exercise works and the set of muscles it belongs to. */
@Composable
fun MuscleGroupInfo(modifier: Modifier, muscleGroupSet: String, muscleGroup: String) {
    Column(modifier) {
        Text(muscleGroup, style = bodyTextStyle().copy(fontWeight = FontWeight.Bold))
        Text(muscleGroupSet, style = bodyTextStyle())
    }
}
