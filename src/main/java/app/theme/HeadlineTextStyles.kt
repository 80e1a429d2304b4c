package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.proyecto.easyfitmx.R

// The same styles as app.shop.ui.ShopUiHelper's (not in the build yet), in the app's default font.

/** Headline level 2 (H2) typography in gray. */
@Composable
fun headlineTextStyleH2(): TextStyle = TextStyle(
    fontSize = dimensionResource(R.dimen.size_text_H2).value.sp,
    letterSpacing = (-0.5f).sp
).copy(color = colorResource(R.color.text_gray_1))

/** Headline level 4 (H4) typography. */
@Composable
fun headlineTextStyleH4(): TextStyle = TextStyle(
    fontSize = dimensionResource(R.dimen.size_text_H4).value.sp,
    letterSpacing = 0.25f.sp
)

/** Headline level 4 (H4) typography with gray color. */
@Composable
fun headlineTextStyleH4Gray(): TextStyle =
    headlineTextStyleH4().copy(color = colorResource(R.color.text_gray_1))

/** Base title typography; the color is applied separately. */
@Composable
fun titleTextStyleBase(): TextStyle = TextStyle(
    fontSize = dimensionResource(R.dimen.text_body_1_size).value.sp,
    letterSpacing = 0.5.sp
)

/** Price typography. */
@Composable
fun priceTextStyleBase(): TextStyle = TextStyle(
    fontSize = 12.sp,
    letterSpacing = 0.4f.sp
)

/** Price typography in gray. */
@Composable
fun priceTextStyleGray(): TextStyle = priceTextStyleBase().copy(color = colorResource(R.color.text_gray_2))

/** Base subtitle typography. */
@Composable
fun subtitleTextStyleBase(): TextStyle = TextStyle(
    fontSize = dimensionResource(R.dimen.text_body_2_size).value.sp,
    letterSpacing = 0.25f.sp
)

/** Subtitle typography with the alternative gray color. */
@Composable
fun subtitleTextStyleGrayAlt(): TextStyle =
    subtitleTextStyleBase().copy(color = colorResource(R.color.text_gray_2))

/** Centered subtitle typography with the alternative gray color and a medium weight. */
@Composable
fun subtitleTextStyleCenterAlt(): TextStyle =
    subtitleTextStyleGrayAlt().copy(fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)

/** Base label typography. */
@Composable
fun labelTextStyleGray(): TextStyle = TextStyle(
    fontSize = 20.sp,
    letterSpacing = 0.25f.sp,
    color = colorResource(R.color.text_gray_1)
)

/** Base body typography. */
@Composable
fun bodyTextStyleBase(): TextStyle = TextStyle(
    fontSize = 16.sp,
    letterSpacing = 0.15f.sp
)

/** Title typography with gray color. */
@Composable
fun titleTextStyleGray(): TextStyle = titleTextStyleBase().copy(color = colorResource(R.color.text_gray_1))

/** Centered body typography with gray color. */
@Composable
fun bodyTextStyleCenter(): TextStyle = bodyTextStyleGray().copy(textAlign = TextAlign.Center)

/** Headline level 5 (H5) typography with gray color, center aligned. */
@Composable
fun headlineTextStyleCenter(): TextStyle = TextStyle(
    fontSize = dimensionResource(R.dimen.size_text_H5).value.sp,
    color = colorResource(R.color.text_gray_1),
    textAlign = TextAlign.Center
)

/** Subtitle typography with gray text color. */
@Composable
fun subtitleTextStyleGray(): TextStyle = subtitleTextStyleBase().copy(color = colorResource(R.color.text_gray_1))

/** Body typography with gray text color. */
@Composable
fun bodyTextStyleGray(): TextStyle = bodyTextStyleBase().copy(color = colorResource(R.color.text_gray_1))

/** Caption typography with gray text color. */
@Composable
fun captionTextStyleGray(): TextStyle = captionTextStyleBase().copy(color = colorResource(R.color.text_gray_1))

/** Caption typography with the alternative gray text color. */
@Composable
fun captionTextStyleGrayAlt(): TextStyle = captionTextStyleBase().copy(color = colorResource(R.color.text_gray_2))

private fun captionTextStyleBase(): TextStyle = TextStyle(fontSize = 14.sp, letterSpacing = 0.1f.sp)

/** Headline level 3 (H3) typography in gray. */
@Composable
fun headlineTextStyleH3(): TextStyle = TextStyle(
    fontSize = dimensionResource(R.dimen.size_text_h3).value.sp,
    letterSpacing = 0.sp,
    color = colorResource(R.color.text_gray_1)
)

/** Headline level 5 (H5) typography with gray color. */
@Composable
fun headlineTextStyleH5Gray(): TextStyle = TextStyle(
    fontSize = dimensionResource(R.dimen.size_text_H5).value.sp,
    color = colorResource(R.color.text_gray_1)
)

/** Subtitle typography in gray, centred. */
@Composable
fun subtitleTextStyleCenter(): TextStyle = subtitleTextStyleGray().copy(textAlign = TextAlign.Center)

/** Subtitle typography in gray, centred, one size up. */
@Composable
fun subtitleTextStyleCenterLarge(): TextStyle = subtitleTextStyleCenter().copy(fontSize = 16.sp)

/** The hint of an empty text field. */
@Composable
fun hintTextStyle(): TextStyle = bodyTextStyleBase()
