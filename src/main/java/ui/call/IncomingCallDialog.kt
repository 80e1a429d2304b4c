/*
 * Draws the incoming video call card, with the caller's photo, name and an incoming-call label on
 * top and skip and accept buttons below. Both buttons report the same room id to their own
 * listener, through CancelCallAction and AcceptCallAction. The caller supplies the button text
 * color, while the button fills come from color resources.
 */
package ui.call

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.proyecto.easyfitmx.R

import app.shop.ui.ShopUiHelper
import components.AppCard

@Composable
fun showIncomingCallDialog(
    name: String,
    url: String,
    idRoom: String,
    textColor: Color,
    acceptListener: (String) -> Unit,
    cancelListener: (String) -> Unit
) {
    // The 42dp top and 16dp bottom padding sit inside the card, so the content starts well below
    // the card's top edge.
    AppCard {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 42.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Padding comes before clip, so the circle leaves out the 16dp start gap.
                // Background comes after clip, so the gray fill is circular and shows wherever the
                // image has not drawn, such as while it loads.
                AsyncImage(
                    model = ImageRequest.Builder(
                        LocalContext.current
                    ).data(url).build(),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .clip(CircleShape)
                        .size(60.dp)
                        .background(colorResource(R.color.gray)),
                    contentScale = ContentScale.Crop,
                )
                // The weighted children share the width left after the unweighted image and its
                // padding. A weight of 3f against the icon's 0.7f gives this column 3/3.7 of that
                // width, about 81%.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(3f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The name wraps to at most two lines.
                    Text(
                        text = name,
                        modifier = Modifier.fillMaxWidth(),
                        maxLines = 2,
                        style = ShopUiHelper.labelTextStyleGray()
                    )
                    Text(
                        text = stringResource(R.string.txt_videocall_incoming),
                        modifier = Modifier.fillMaxWidth(),
                        style = ShopUiHelper.subtitleTextStyleGrayAlt()
                    )

                }
                // The icon gets the remaining 0.7/3.7 share, about 19%, and is tinted the same
                // green as the accept button.
                Icon(
                    painter = painterResource(R.drawable.ic_videochat),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .weight(0.7f),
                    tint = colorResource(R.color.status_green)
                )
            }
            // Weights 2f and 3f split this row 40% to skip and 60% to accept. Each button's
            // padding falls inside its own share, leaving 16dp at the outer edges and 8dp on each
            // side of the gap.
            Row(
                modifier = Modifier.padding(top = 32.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                ShopUiHelper.ShopActionButton(
                    modifier = Modifier
                        .weight(2f)
                        .padding(start = 16.dp, end = 8.dp),
                    textStyle = 36,
                    cardColor = colorResource(R.color.text_red),
                    textColor = textColor,
                    verticalPadding = null,
                    buttonText = stringResource(R.string.btn_txt_skip_videocall),
                    // Click handlers are kept across recompositions while listener and room stay the same
                    onClickCard = remember(cancelListener, idRoom) { CancelCallAction(idRoom, cancelListener) },
                    isDisabled = false,
                )
                // Keyed on the accept listener and the room id, so a new call or handler builds a
                // fresh action and a click never reports an earlier room.
                ShopUiHelper.ShopActionButton(
                    modifier = Modifier
                        .weight(3f)
                        .padding(start = 8.dp, end = 16.dp),
                    textStyle = 36,
                    cardColor = colorResource(R.color.status_green),
                    textColor = textColor,
                    verticalPadding = null,
                    buttonText = stringResource(R.string.btn_txt_accept),
                    onClickCard = remember(acceptListener, idRoom) { AcceptCallAction(idRoom, acceptListener) },
                    isDisabled = false,
                )
            }
        }
    }
}
