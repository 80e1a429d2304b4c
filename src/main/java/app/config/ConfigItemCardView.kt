/*
 * Stateless Compose pieces that draw cards, rows, a separator and a button from their parameters
 * and pass every tap back to a callback, so the caller owns all state and decides what each tap
 * does. Pictures come either from a drawable resource or, through Coil's AsyncImage, from a model
 * such as a URL string, and are cropped to a fixed height or square. Colours arrive as parameters,
 * either as Color or as a packed ARGB Long wrapped in Color, so each caller themes the pieces
 * itself. The functions do not call one another; each is used on its own.
 */
package app.config

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/** A thin line between parts of a screen. */
@Composable
fun SeparatorLine(modifier: Modifier = Modifier, thickness: Dp = 1.dp) {
    // The colour is always light grey; only the thickness and the modifier vary by caller.
    Divider(modifier = modifier, thickness = thickness, color = Color.LightGray)
}

/**
 * A card with [ConfigItemCard.imageResource] on top, the title, the subtitle and, when it has
 * [ConfigItemCard.buttonText], a button in [primaryColorCorpTym]; the card and its button run [action].
 */
@Composable
fun ConfigItemCardView(configItemCard: ConfigItemCard, modifier: Modifier = Modifier, primaryColorCorpTym: Color, action: () -> Unit) {
    // The clickable is added to the caller's modifier, so a tap anywhere on the card runs the same
    // action as its button.
    Card(modifier = modifier.clickable(onClick = action), elevation = 4.dp) {
        Column {
            // The banner is drawn only when imageResource is non-null; otherwise the text block
            // starts at the card's top edge.
            configItemCard.imageResource?.let {
                // Crop fills the full width and the 120.dp height, cutting off whatever part of
                // the picture does not fit that ratio.
                Image(painterResource(it), null, Modifier.fillMaxWidth().height(120.dp), contentScale = ContentScale.Crop)
            }
            // spacedBy(4.dp) puts a fixed gap between whichever of the title, subtitle and button
            // are present.
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(configItemCard.title, fontWeight = FontWeight.Bold)
                // A null subtitle adds no line and no gap; a present one is large, bold and in the
                // primary colour.
                configItemCard.subtitle?.let { Text(it, fontSize = 28.sp, color = primaryColorCorpTym, fontWeight = FontWeight.Bold) }
                // With a null buttonText no button is drawn, but the card's own click still runs
                // action.
                configItemCard.buttonText?.let {
                    // isActionWebButton only picks the style, outlined with coloured text or
                    // filled with white text; both run the same action.
                    if (configItemCard.isActionWebButton) {
                        OutlinedButton(onClick = action, modifier = Modifier.fillMaxWidth()) { Text(it, color = primaryColorCorpTym) }
                    } else {
                        Button(onClick = action, colors = ButtonDefaults.buttonColors(primaryColorCorpTym), modifier = Modifier.fillMaxWidth()) { Text(it, color = Color.White) }
                    }
                }
            }
        }
    }
}

/** A row card with [icon] and [title] on [primaryColorCorpTym], in [secondaryColorCorpTym]; it runs [action]. */
@Composable
fun ConfigItemCardEnabled(icon: Painter, title: String, modifier: Modifier = Modifier, primaryColorCorpTym: Color, secondaryColorCorpTym: Color, action: () -> Unit) {
    // Order matters: background comes first so the rounded 8.dp fill covers the whole row, and
    // padding comes last so the 16.dp margin lies inside the tap area.
    Row(
        modifier = modifier.background(primaryColorCorpTym, RoundedCornerShape(8.dp)).clickable(onClick = action).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon and title share secondaryColorCorpTym so both stand out against the primary
        // background.
        Icon(icon, null, Modifier.size(24.dp), tint = secondaryColorCorpTym)
        Text(title, color = secondaryColorCorpTym, modifier = Modifier.padding(start = 16.dp), fontWeight = FontWeight.Bold)
    }
}

/** A card of [photo] with [title], [subtitle] and a button of [buttonText] in [color]; the button runs [onClick]. */
@Composable
fun ConfigItemCard(modifier: Modifier = Modifier, title: String, subtitle: String, buttonText: String, color: Long, photo: String, onClick: () -> Unit) {
    // Unlike ConfigItemCardView, this card takes no taps itself; only its button runs onClick.
    Card(modifier = modifier, elevation = 4.dp) {
        Column {
            // Coil loads photo asynchronously and draws it cropped to full width and 120.dp high.
            AsyncImage(model = photo, contentDescription = null, modifier = Modifier.fillMaxWidth().height(120.dp), contentScale = ContentScale.Crop)
            Column(modifier = Modifier.padding(16.dp)) {
                Text(title, fontWeight = FontWeight.Bold)
                Text(subtitle, color = Color.Gray)
                // color is a packed ARGB Long, so for example 0xFF000000 gives opaque black; the
                // button text is always white.
                Button(onClick = onClick, colors = ButtonDefaults.buttonColors(Color(color)), modifier = Modifier.fillMaxWidth()) { Text(buttonText, color = Color.White) }
            }
        }
    }
}

/** A reward of the catalogue: its photo, name, points and units, and a button to its detail. */
@Composable
fun RewardProductCard(
    modifier: Modifier = Modifier,
    productName: String,
    points: String,
    availableUnits: String,
    productButton: String,
    productUrl: String,
    backgroundColor: Color,
    onProductButtonClick: () -> Unit
) {
    // The card fills the width whatever modifier the caller passes.
    Card(modifier = modifier.fillMaxWidth(), elevation = 4.dp) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The product picture is a 96.dp square at the start of the row, cropped to fit.
            AsyncImage(model = productUrl, contentDescription = null, modifier = Modifier.size(96.dp), contentScale = ContentScale.Crop)
            Column(modifier = Modifier.padding(12.dp)) {
                Text(productName, fontWeight = FontWeight.Bold)
                // points is drawn in backgroundColor, the same colour as the button below it.
                Text(points, color = backgroundColor)
                Text(availableUnits, color = Color.Gray, fontSize = 12.sp)
                // This button is only as wide as its text, not the full card.
                Button(onClick = onProductButtonClick, colors = ButtonDefaults.buttonColors(backgroundColor)) { Text(productButton, color = Color.White) }
            }
        }
    }
}

/** A row of a list: [title], [subtitle] and [subtitleExtraInfo] under it, [textEnd] and [rightIcon] at its end, [extraInfo] below. */
@Composable
fun showSelectionField(title: String, subtitle: String, textEnd: String, subtitleExtraInfo: String?, extraInfo: String?, rightIcon: Painter) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column all the width left after textEnd and the icon take
        // their natural size, so long text wraps instead of pushing them off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.Bold)
            Text(subtitle, color = Color.Gray, fontSize = 12.sp)
            // isNullOrBlank skips null, empty and whitespace-only strings, so " " draws nothing;
            // after the check the value is smart-cast to String.
            if (!subtitleExtraInfo.isNullOrBlank()) Text(subtitleExtraInfo, fontSize = 12.sp)
            if (!extraInfo.isNullOrBlank()) Text(extraInfo, color = Color.Gray, fontSize = 12.sp)
        }
        Text(textEnd, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 8.dp))
        // Color.Unspecified keeps the painter's own colours instead of tinting it.
        Icon(rightIcon, null, Modifier.size(24.dp), tint = Color.Unspecified)
    }
}

/** Whether a [StateButton] can be pressed. */
enum class ExerciseSetState { ENABLED }

/** A button of [items] in [points] colour while [itemsSelected] is enabled ([requiredPoints] otherwise); it runs [viewModel]. */
@Composable
fun StateButton(items: String, itemsSelected: ExerciseSetState, modifier: Modifier = Modifier, viewModel: () -> Unit, points: Color, requiredPoints: Color) {
    // The button is enabled only when itemsSelected equals ExerciseSetState.ENABLED.
    val enabled = itemsSelected == ExerciseSetState.ENABLED
    // points colours the enabled button and requiredPoints the disabled one; viewModel is simply
    // the click callback.
    Button(
        onClick = viewModel,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = points, disabledBackgroundColor = requiredPoints),
        modifier = modifier.fillMaxWidth()
    ) { Text(items, color = Color.White) }
}
