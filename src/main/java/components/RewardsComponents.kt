/*
 * Holds small pieces for the rewards area: a two-line header, a centred progress item for lists
 * and a coloured points card. Each takes its texts from a data class and draws them without
 * keeping any state of its own.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The two texts of a screen's header: a small one above and the title. */
data class HeaderTexts(val title: String, val subtitle: String)

/**
 * title is drawn small and gray above subtitle, which is large and bold. In HeaderTexts, "title"
 * is therefore the small upper line and "subtitle" the prominent one.
 */
@Composable
fun Header(texts: HeaderTexts) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(texts.title, fontSize = 14.sp, color = Color.Gray)
        Text(texts.subtitle, fontSize = 22.sp, fontWeight = FontWeight.Bold)
    }
}

/** A wait in a list, in [color]. */
@Composable
fun ProgressItem(color: Color) {
    // The Box fills the list's width, and its 24 dp padding gives the spinner a centred row of its
    // own.
    Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = color)
    }
}

/** The member's [points] under the [title], and a button that runs the card's click. */
data class PointsCardData(val title: String, val buttonText: String, val points: String)

@Composable
fun PointsCard(data: PointsCardData, modifier: Modifier = Modifier, color: Long, onClick: () -> Unit) {
    /**
     * color is an ARGB Long turned into a Color. background comes before clickable and padding in
     * the chain, so the whole rounded area, padding included, is tinted and takes the tap.
     */
    Column(
        modifier = modifier.fillMaxWidth().background(Color(color), RoundedCornerShape(8.dp)).clickable(onClick = onClick).padding(16.dp)
    ) {
        Text(data.title, color = Color.White)
        Text(data.points, color = Color.White, fontSize = 32.sp, fontWeight = FontWeight.Bold)
        // The button text fills the width with End alignment, which puts it at the card's right
        // edge.
        Text(data.buttonText, color = Color.White, fontWeight = FontWeight.Bold, textAlign = TextAlign.End, modifier = Modifier.fillMaxWidth())
    }
}
