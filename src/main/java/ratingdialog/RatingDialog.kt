/*
 * Shows a full-screen rating dialog whose texts and callbacks come from a DialogRatingBarConfig.
 * RatingDialog only decides whether the Dialog is present. RatingDialogContent owns the selected
 * star count, feeds it to StarRating and hands it to onClickButton1. The toolbar, header,
 * description, optional extra message, stars, both buttons and the brand logo are stacked top to
 * bottom in one Column.
 */
package ratingdialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import buttons.PrimaryButton
import buttons.SecondaryButton
import com.proyecto.easyfitmx.R
import app.config.BrandLogo
import app.config.ToolbarConfig
import app.config.toolbar
import app.shop.ui.ShopUiHelper
import components.Header
import components.HeaderTexts

@Composable
fun RatingDialog(
    showDialog: Boolean,
    dialogConfig: DialogRatingBarConfig,
    tintColor: Color,
    iconColor: Color
) {
  // Back press, outside taps and onDismissRequest do nothing, so the dialog stays open until the
  // caller sets showDialog to false. usePlatformDefaultWidth false lets the fillMaxSize content
  // cover the whole screen instead of the platform dialog width.
  if (showDialog) Dialog(
      onDismissRequest = {},
      properties = DialogProperties(
          dismissOnBackPress = false,
          dismissOnClickOutside = false,
          usePlatformDefaultWidth = false
      )
  ) {
    RatingDialogContent(
        config = dialogConfig,
        tintColor = tintColor,
        iconColor = iconColor
    )
  }
}

@Composable
fun RatingDialogContent(
    config: DialogRatingBarConfig,
    tintColor: Color,
    iconColor: Color
) {
  // The rating starts at 0, meaning no star. This state lives inside the Dialog content, so hiding
  // the dialog and showing it again resets the rating to 0.
  val rating = remember { mutableStateOf(0) }
  Column(
      modifier = Modifier.fillMaxSize().background(Color.White),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Back and close behaviour comes straight from the config's flags and callbacks. This
    // composable adds no handling of its own.
    toolbar(
        ToolbarConfig(
            isBack = config.isBackable,
            onClickBack = config.onClickBack,
            isClose = config.isClosable,
            onClickClose = config.onClickClose,
            colorComponent = colorResource(id = R.color.gray),
            colorIcons = R.color.black
        ),
    )
    Header(
        HeaderTexts(
            title = config.title,
            subtitle = config.subtitle
        )
    )
    Text(
        text = config.descriptionText,
        modifier = Modifier.fillMaxWidth().padding(
            start = 16.dp,
            top = 32.dp,
            end = 16.dp
        ),
        textAlign = TextAlign.Center,
        style = ShopUiHelper.captionTextStyleGray()
    )
    // When additionalMsg is null, this Text and its padding are left out entirely.
    config.additionalMsg?.let {
      Text(
          text = it,
          modifier = Modifier.fillMaxWidth().padding(
              start = 16.dp,
              top = 24.dp,
              end = 16.dp,
              bottom = 16.dp
          ),
          textAlign = TextAlign.Center,
          style = ShopUiHelper.subtitleTextStyleGrayAlt()
      )
    }
    Spacer(modifier = Modifier.height(24.dp))
    // StarRating only reports presses. Writing the value here is what recomposes the stars with
    // the new tint.
    StarRating(rating = rating.value, tintColor = tintColor) { rating.value = it }
    // Takes up the leftover height, which pushes the buttons and the logo to the bottom of the
    // screen.
    Spacer(modifier = Modifier.weight(1f))
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
        verticalArrangement = Arrangement.Center
    ) {
      // Reads the rating at click time, so the callback gets 4 after the fourth star was pressed,
      // or 0 if no star was pressed.
      PrimaryButton(
          modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
          backgroundColor = tintColor, textColor = iconColor,
          text = stringResource(R.string.btn_txt_send_feedback),
          onClick = { config.onClickButton1(rating.value) }
      )
      Spacer(modifier = Modifier.height(24.dp))
      // Passes onClickButton2 through unchanged, so this button receives no rating.
      SecondaryButton(
          bgColor = tintColor,
          text = stringResource(R.string.btn_txt_omit_feedback),
          onClick = config.onClickButton2
      )
    }
    BrandLogo(
        modifier = Modifier.padding(top = 34.dp)
    )
  }
}
