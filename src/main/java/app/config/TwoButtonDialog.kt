/*
 * Lays out a grey action bar with a left button and an optional right button. It forwards each
 * label, icon, enabled flag and click callback to the button it belongs to, and holds no state of
 * its own.
 */
package app.config

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.buttons.DialogActionButton
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R

@Composable
fun TwoButtonDialog(
    modifier: Modifier = Modifier,
    leftText: String,
    leftEnabled: Boolean = true,
    leftIcon: Painter? = null,
    onClickLeft: () -> Unit,
    rightText: String,
    rightIcon: Painter? = null,
    rightEnabled: Boolean = true,
    leftColor: Color,
    rightColor: Color,
    onClickRight: () -> Unit,
    showRight: Boolean = true
) {
    Row(
        modifier = modifier.background(colorResource(R.color.gray))
    ) {
        // Both buttons take weight 1f, so they split the width left after the 16dp spacer equally;
        // when the right one is hidden, the left one takes all of it.
        DialogActionButton (
            color1 = leftColor,
            color2 = leftColor,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
            painter = leftIcon,
            text = leftText,
            onClick = onClickLeft,
            enabled = leftEnabled
        )
        // The spacer stays when showRight is false, so the left button still ends 16dp from the
        // right edge, matching its 16dp start margin.
        Spacer(modifier = Modifier.width(16.dp))

        if (showRight) {
            ShopUiHelper.ShopActionButton(
                color1 = leftColor,
                color2 = rightColor,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 12.dp, end = 16.dp, bottom = 12.dp),
                painter = rightIcon,
                text = rightText,
                onClick = onClickRight,
                enabled = rightEnabled
            )
        }
    }
}
