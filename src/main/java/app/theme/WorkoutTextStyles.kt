package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.proyecto.easyfitmx.R

// More of app.shop.ui.ShopUiHelper's styles (not in the build yet) that the workout screens use.

/** Title typography with the second gray. */
@Composable
fun titleTextStyleGrayAlt(): TextStyle = titleTextStyleBase().copy(color = colorResource(R.color.text_gray_2))

/** Headline level 5 (H5) typography. */
@Composable
fun headlineTextStyleH5(): TextStyle = TextStyle(
    fontSize = dimensionResource(R.dimen.size_text_H5).value.sp,
    letterSpacing = 0.sp
)

/** Base label typography; the color is applied separately. */
@Composable
fun labelTextStyleBase(): TextStyle = TextStyle(fontSize = 20.sp, letterSpacing = 0.25f.sp)

/** A button's label. */
@Composable
fun buttonTextStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)

/** The message under a field with a wrong value. */
@Composable
fun errorTextStyle(): TextStyle = TextStyle(fontSize = 12.sp, color = Color(0xFFD32F2F))
