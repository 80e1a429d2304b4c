@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.shop.ui

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.buttons.DialogActionButton
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.proyecto.easyfitmx.R
import com.zalnerix.common.customutils.CustomButton
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ProductDooSearch
import com.zalnerix.common.entities.api.shop.mapToProduct
import java.nio.ByteBuffer
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.sync.Mutex
import theme.AppFonts

/**
 * Shared text styles, buttons and helpers.
 */
class ShopUiHelper {

    /**
     * Buffers from c are plain heap buffers, so taking one back needs no work and nothing is
     * pooled.
     */
    fun b(instance: ByteBuffer) {
        // Nothing to release.
    }

    /**
     * A heap buffer of exactly size bytes, zero-filled. A negative size throws
     * IllegalArgumentException.
     */
    fun c(size: Int): ByteBuffer {
        return ByteBuffer.allocate(size)
    }

    companion object {

        // =================== TITLE TYPOGRAPHY ===================

        /**
         * Base title typography style.
         * Includes size, font and letter spacing. Color must be applied separately.
         */
        @Composable
        @JvmStatic
        fun titleTextStyleBase(): TextStyle = TextStyle(
            fontSize = dimensionResource(R.dimen.text_body_1_size).value.sp,
            fontFamily = AppFonts.body,
            letterSpacing = 0.5.sp
        )

        /**
         * Title typography with gray text color
         */
        @Composable
        @JvmStatic
        fun titleTextStyleGray(): TextStyle =
            titleTextStyleBase().copy(color = colorResource(R.color.text_gray_1))

        /**
         * Title typography with gray text color alternative (variant)
         */
        @Composable
        @JvmStatic
        fun titleTextStyleGrayAlt(): TextStyle =
            titleTextStyleBase().copy(color = colorResource(R.color.text_gray_2))

        // =================== SUBTITLE TYPOGRAPHY ===================

        /**
         * Base subtitle typography style
         */
        @Composable
        @JvmStatic
        fun subtitleTextStyleBase(): TextStyle = TextStyle(
            fontSize = dimensionResource(R.dimen.text_body_2_size).value.sp,
            fontFamily = AppFonts.body,
            letterSpacing = 0.25f.sp
        )

        /**
         * Subtitle typography with an explicit font weight
         */
        @Composable
        @JvmStatic
        fun subtitleTextStyleWeighted(): TextStyle = subtitleTextStyleBase().copy(fontWeight = FontWeight.Medium)

        /**
         * Subtitle typography with gray text color
         */
        @Composable
        @JvmStatic
        fun subtitleTextStyleGray(): TextStyle =
            subtitleTextStyleBase().copy(color = colorResource(R.color.text_gray_1))

        /**
         * Subtitle typography with gray text color alternative
         */
        @Composable
        @JvmStatic
        fun subtitleTextStyleGrayAlt(): TextStyle =
            subtitleTextStyleBase().copy(color = colorResource(R.color.text_gray_2))

        /**
         * Subtitle typography with gray text color alternative and an explicit font weight
         */
        @Composable
        @JvmStatic
        fun subtitleTextStyleGrayAltWeighted(): TextStyle =
            subtitleTextStyleGrayAlt().copy(fontWeight = FontWeight.Medium)

        /**
         * Centered subtitle typography with gray text color alternative and an explicit font weight
         */
        @Composable
        @JvmStatic
        fun subtitleTextStyleCenterAlt(): TextStyle =
            subtitleTextStyleGrayAltWeighted().copy(textAlign = TextAlign.Center)

        // ============ Label Typography ============

        /**
         * Base label typography style
         */
        @Composable
        @JvmStatic
        fun labelTextStyleBase(): TextStyle = TextStyle(
            fontSize = 20.sp,
            fontFamily = AppFonts.label,
            letterSpacing = 0.25f.sp
        )

        /**
         * Label typography with gray text color
         */
        @Composable
        @JvmStatic
        fun labelTextStyleGray(): TextStyle =
            labelTextStyleBase().copy(color = colorResource(R.color.text_gray_1))

        /**
         * Centered label typography with gray text color
         */
        @Composable
        @JvmStatic
        fun labelTextStyleCenter(): TextStyle = labelTextStyleGray().copy(textAlign = TextAlign.Center)

        /**
         * Label typography with gray text color alternative
         */
        @Composable
        @JvmStatic
        fun labelTextStyleGrayAlt(): TextStyle =
            labelTextStyleBase().copy(color = colorResource(R.color.text_gray_2))

        // ============ Price Typography ============

        /**
         * Base price typography style
         */
        @Composable
        @JvmStatic
        fun priceTextStyleBase(): TextStyle = TextStyle(
            fontSize = 12.sp,
            fontFamily = AppFonts.body,
            letterSpacing = 0.4f.sp
        )

        /**
         * Price typography with gray text color
         */
        @Composable
        @JvmStatic
        fun priceTextStyleGray(): TextStyle =
            priceTextStyleBase().copy(color = colorResource(R.color.text_gray_2))

        /**
         * Price typography with red text color
         */
        @Composable
        @JvmStatic
        fun priceTextStyleRed(): TextStyle =
            priceTextStyleBase().copy(color = colorResource(R.color.text_red))

        // ============ Headline Typography ============

        /**
         * Headline level 2 (H2) typography
         */
        @Composable
        @JvmStatic
        fun headlineTextStyleH2(): TextStyle = TextStyle(
            fontSize = dimensionResource(R.dimen.size_text_H2).value.sp,
            fontFamily = AppFonts.headline,
            letterSpacing = (-0.5f).sp
        ).copy(color = colorResource(R.color.text_gray_1))

        /**
         * Headline level 3 (H3) typography
         */
        @Composable
        @JvmStatic
        fun headlineTextStyleH3(): TextStyle = TextStyle(
            fontSize = dimensionResource(R.dimen.size_text_h3).value.sp,
            fontFamily = AppFonts.body,
            letterSpacing = 0.sp
        ).copy(color = colorResource(R.color.text_gray_1))

        /**
         * Headline level 4 (H4) typography
         */
        @Composable
        @JvmStatic
        fun headlineTextStyleH4(): TextStyle = TextStyle(
            fontSize = dimensionResource(R.dimen.size_text_H4).value.sp,
            fontFamily = AppFonts.body,
            letterSpacing = 0.25f.sp
        )

        /**
         * Headline level 4 (H4) typography with gray color
         */
        @Composable
        @JvmStatic
        fun headlineTextStyleH4Gray(): TextStyle =
            headlineTextStyleH4().copy(color = colorResource(R.color.text_gray_1))

        /**
         * Headline level 5 (H5) typography
         */
        @Composable
        @JvmStatic
        fun headlineTextStyleH5(): TextStyle = TextStyle(
            fontSize = dimensionResource(R.dimen.size_text_H5).value.sp,
            fontFamily = AppFonts.body,
            letterSpacing = 0.sp
        )

        /**
         * Headline level 5 (H5) typography with gray color
         */
        @Composable
        @JvmStatic
        fun headlineTextStyleH5Gray(): TextStyle =
            headlineTextStyleH5().copy(color = colorResource(R.color.text_gray_1))

        /**
         * Headline level 5 (H5) typography with gray color, center aligned
         */
        @Composable
        @JvmStatic
        fun headlineTextStyleCenter(): TextStyle = headlineTextStyleH5Gray().copy(
            textAlign = TextAlign.Center
        )

        // ============ Body Typography ============

        /**
         * Base body typography style
         */
        @Composable
        @JvmStatic
        fun bodyTextStyleBase(): TextStyle = TextStyle(
            fontSize = 16.sp,
            fontFamily = AppFonts.body,
            letterSpacing = 0.15f.sp
        )

        /**
         * Body typography with an explicit font weight
         */
        @Composable
        @JvmStatic
        fun bodyTextStyleWeighted(): TextStyle = bodyTextStyleBase().copy(fontWeight = FontWeight.Medium)

        /**
         * Body typography with gray text color
         */
        @Composable
        @JvmStatic
        fun bodyTextStyleGray(): TextStyle =
            bodyTextStyleBase().copy(color = colorResource(R.color.text_gray_1))

        /**
         * Centered body typography
         */
        @Composable
        @JvmStatic
        fun bodyTextStyleCenter(): TextStyle = bodyTextStyleGray().copy(textAlign = TextAlign.Center)

        /**
         * Body typography with gray text color alternative
         */
        @Composable
        @JvmStatic
        fun bodyTextStyleGrayAlt(): TextStyle =
            bodyTextStyleBase().copy(color = colorResource(R.color.text_gray_2))

        /**
         * Body typography with gray text color alternative and an explicit font weight
         */
        @Composable
        @JvmStatic
        fun bodyTextStyleGrayAltWeighted(): TextStyle = bodyTextStyleGrayAlt().copy(fontWeight = FontWeight.Medium)

        /**
         * Body typography with light gray color
         */
        @Composable
        @JvmStatic
        fun bodyTextStyleLightGray(): TextStyle =
            bodyTextStyleBase().copy(color = colorResource(R.color.text_light_gray))

        // ============ Caption Typography ============

        /**
         * Base caption typography style
         */
        @Composable
        @JvmStatic
        fun captionTextStyleBase(): TextStyle = TextStyle(
            fontSize = 14.sp,
            fontFamily = AppFonts.label,
            letterSpacing = 0.1f.sp
        )

        /**
         * Caption typography with an explicit font weight
         */
        @Composable
        @JvmStatic
        fun captionTextStyleWeighted(): TextStyle = captionTextStyleBase().copy(fontWeight = FontWeight.Medium)

        /**
         * Caption typography with gray text color
         */
        @Composable
        @JvmStatic
        fun captionTextStyleGray(): TextStyle =
            captionTextStyleBase().copy(color = colorResource(R.color.text_gray_1))

        /**
         * Caption typography with gray text color alternative
         */
        @Composable
        @JvmStatic
        fun captionTextStyleGrayAlt(): TextStyle =
            captionTextStyleBase().copy(color = colorResource(R.color.text_gray_2))

        // ============ Other names of the styles ============

        /** The app's title style (app.theme's); [titleStyle] is the same. */
        @Composable
        @JvmStatic
        fun titleTextStyle(): TextStyle = app.theme.titleTextStyle()

        @Composable
        @JvmStatic
        fun titleStyle(): TextStyle = titleTextStyle()

        /** The app's body style (app.theme's); [bodyStyle] is the same. */
        @Composable
        @JvmStatic
        fun bodyTextStyle(): TextStyle = app.theme.bodyTextStyle()

        @Composable
        @JvmStatic
        fun bodyStyle(): TextStyle = bodyTextStyle()

        /** A list item's text. */
        @Composable
        @JvmStatic
        fun textStyleDefault(): TextStyle = bodyTextStyleBase()

        /** A text button's label. */
        @Composable
        @JvmStatic
        fun textButtonStyle(): TextStyle = app.theme.textButtonStyleCenter()

        /** A large button's label (app.theme's button style). */
        @Composable
        @JvmStatic
        fun buttonTextStyleLarge(): TextStyle = app.theme.buttonTextStyle()

        /** A section's heading. */
        @Composable
        @JvmStatic
        fun sectionTitleStyle(): TextStyle = app.theme.sectionTitleStyle()

        /** The message under a field with a wrong value. */
        @Composable
        @JvmStatic
        fun errorTextStyle(): TextStyle = app.theme.errorTextStyle()

        /** The shop's section headings. */
        @Composable
        @JvmStatic
        fun textStyleBase(): TextStyle = titleTextStyle()

        @Composable
        @JvmStatic
        fun subtitleTextStyle(): TextStyle = subtitleTextStyleBase()

        /** Centered subtitle typography with gray text color. */
        @Composable
        @JvmStatic
        fun subtitleTextStyleCenter(): TextStyle = subtitleTextStyleGray().copy(textAlign = TextAlign.Center)

        /** Centered subtitle typography with gray text color, one size up. */
        @Composable
        @JvmStatic
        fun subtitleTextStyleCenterLarge(): TextStyle = subtitleTextStyleCenter().copy(fontSize = 16.sp)

        // Read as properties by the workout's items.
        val captionTextStyleGrayAlt: TextStyle
            @Composable get() = captionTextStyleGrayAlt()

        val subtitleTextStyleGray: TextStyle
            @Composable get() = subtitleTextStyleGray()

        val titleTextStyleGrayAlt: TextStyle
            @Composable get() = titleTextStyleGrayAlt()

        // ============ Binary Utility ============

        /**
         * Converts byte array to hexadecimal string representation
         */
        @JvmStatic
        fun bytesToHexString(bytes: ByteArray?): String {
            // A null array gives an empty string, the same result as an empty array.
            if (bytes == null) {
                return ""
            }
            val ret = StringBuilder()
            for (b in bytes) {
                // The mask keeps the byte unsigned; without it, -1 would print as "ffffffff"
                // instead of "ff".
                val a = Integer.toHexString(b.toInt() and 0xFF)
                // Single digits are padded to two characters, so the bytes 0x0A and 0xFF give "0a
                // ff ". Every byte, including the last, is followed by a space.
                if (a.length == 1) {
                    ret.append("0")
                    ret.append(a)
                } else {
                    ret.append(a)
                }
                ret.append(" ")
            }
            return ret.toString()
        }

        // ============ Interaction Helpers ============

        /**
         * Returns a boolean state that is kept up to date from this source's interactions.
         *
         * @return MutableState<Boolean> The remembered state
         */
        @Composable
        @JvmStatic
        fun InteractionSource.rememberVisibilityState(): MutableState<Boolean> {
            val state = remember { mutableStateOf(false) }

            // The effect is keyed on the source, so a new source restarts collection. The
            // remembered state is not keyed, so it keeps its last value across that change.
            LaunchedEffect(this) {
                // Only a Press sets true. Any other interaction, including Release, Cancel and any
                // non-press interaction, sets false. Collection runs until the effect leaves
                // composition.
                interactions.collect { interaction ->
                    state.value = interaction is PressInteraction.Press
                }
            }

            return state
        }

        // ============ Product List Mapping ============

        /**
         * Maps a list of ProductDooSearch to a list of Pairs of Products.
         * Groups products in pairs, where the last element of an odd-sized list gets paired with null.
         *
         * @param listProducts The list of ProductDooSearch items to map
         * @return ArrayList of Pairs containing two Products (or one product and a null second)
         */
        @JvmStatic
        fun mapProductPairs(listProducts: ArrayList<ProductDooSearch>): ArrayList<Pair<Product, Product?>> {
            val listFormated = arrayListOf<Pair<Product, Product?>>()
            var i = 0
            while (i < listProducts.size) {
                val product1 = listProducts[i].mapToProduct()
                var product2: Product? = null
                // Reading past the end throws IndexOutOfBoundsException, and the catch turns that
                // into a null partner. For example, five items give three pairs, the last being
                // (fifth, null). An empty list gives an empty result.
                try {
                    product2 = listProducts[i + 1].mapToProduct()
                } catch (_: IndexOutOfBoundsException) {
                    // Handle case when there's only one product left
                }
                listFormated.add(Pair(product1, product2))
                // The loop steps by two, so each item appears in exactly one pair and the original
                // order is kept.
                i += 2
            }
            return listFormated
        }

        // ============ Action Button Helper ============

        /**
         * Rounded action button with optional icon and text.
         *
         * @param modifier Modifier to be applied to the button
         * @param buttonText The text to display on the button
         * @param icon Optional icon shown in the button
         * @param colorButton The background color of the button
         * @param textColor The color of the button content
         * @param enabled Whether the button is enabled (defaults to true)
         * @param onClickButton Callback to be executed when button is clicked
         */
        @Composable
        @JvmStatic
        fun ShopActionButton(
            modifier: Modifier = Modifier,
            buttonText: String,
            icon: Painter? = null,
            colorButton: Color,
            textColor: Color,
            enabled: Boolean = true,
            onClickButton: () -> Unit,
        ) {
            // RoundedCornerShape with an Int argument is a percentage of the smaller side, so the
            // corners scale with the button. A 40dp-tall button gets a 2dp radius. The disabled
            // background always comes from a color resource, whatever colorButton is.
            Button(
                onClick = onClickButton,
                modifier = modifier,
                enabled = enabled,
                elevation = ButtonDefaults.elevation(defaultElevation = 3.dp),
                shape = RoundedCornerShape(5),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorButton,
                    disabledBackgroundColor = colorResource(R.color.corporate_text_color)
                )
            ) {
                // The icon is placed before the text. Its contentDescription is null, so the text
                // alone carries the label for accessibility.
                if (icon != null) {
                    Icon(painter = icon, contentDescription = null, tint = textColor)
                }
                Text(
                    text = buttonText,
                    color = textColor
                )
            }
        }

        /**
         * The dialogs' action button ([app.buttons.DialogActionButton]): outlined in [color1] when
         * both colours are the same, else filled with [color2].
         */
        @Composable
        @JvmStatic
        fun ShopActionButton(
            color1: Color,
            color2: Color,
            modifier: Modifier = Modifier,
            painter: Painter? = null,
            text: String,
            onClick: () -> Unit,
            enabled: Boolean = true
        ) = DialogActionButton(color1, color2, modifier, painter, text, onClick, enabled)

        /**
         * A button in [cardColor] with [buttonText], its text [verticalPadding] from the edges;
         * [textStyle] does not change what is shown.
         */
        @Composable
        @JvmStatic
        fun ShopActionButton(
            modifier: Modifier = Modifier,
            textStyle: Int,
            cardColor: Color,
            textColor: Color,
            verticalPadding: Dp?,
            buttonText: String,
            onClickCard: () -> Unit,
            isDisabled: Boolean
        ) {
            Button(
                onClick = onClickCard,
                modifier = modifier,
                enabled = !isDisabled,
                colors = ButtonDefaults.buttonColors(backgroundColor = cardColor)
            ) {
                Text(buttonText, color = textColor, modifier = Modifier.padding(vertical = verticalPadding ?: 0.dp))
            }
        }

        /**
         * Alternative implementation of ShopActionButton with its own content.
         *
         * @param modifier Modifier to be applied to the button
         * @param buttonText The text to display on the button
         * @param icon Optional icon shown in the button
         * @param colorButton The background color of the button
         * @param textColor The color of the button content
         * @param enabled Whether the button is enabled (defaults to true)
         * @param onClickButton Callback to be executed when button is clicked
         */
        @Composable
        @JvmStatic
        fun ShopActionButtonAlt(
            modifier: Modifier = Modifier,
            buttonText: String,
            icon: Painter? = null,
            colorButton: Color,
            textColor: Color,
            enabled: Boolean = true,
            onClickButton: () -> Unit,
        ) {
            // The body matches ShopActionButton line for line but is separate code, so a change to
            // one button does not reach the other.
            Button(
                onClick = onClickButton,
                modifier = modifier,
                enabled = enabled,
                elevation = ButtonDefaults.elevation(defaultElevation = 3.dp),
                shape = RoundedCornerShape(5),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorButton,
                    disabledBackgroundColor = colorResource(R.color.corporate_text_color)
                )
            ) {
                if (icon != null) {
                    Icon(painter = icon, contentDescription = null, tint = textColor)
                }
                Text(
                    text = buttonText,
                    color = textColor
                )
            }
        }

        /**
         * Loads the primary image into the view, with a second request for the fallback image.
         *
         * @param primaryImageSrc The primary image url
         * @param imageView The image view where the image should be loaded
         * @param fallbackImageSrc The fallback image url
         */
        @JvmStatic
        fun loadImageWithFallback(
            primaryImageSrc: String,
            imageView: ShapeableImageView,
            fallbackImageSrc: String,
        ) {
            // Both requests are created with Glide.with on the same view, so they follow that
            // view's lifecycle.
            Glide.with(imageView)
                .load(primaryImageSrc)
                .error(Glide.with(imageView).load(fallbackImageSrc))
                .into(imageView)
        }

        /**
         * Sets custom background color on a button and refreshes its state
         * @param customColor The color to set as button background
         */
        @JvmStatic
        fun setButtonCustomColor(view: CustomButton, customColor: Int) {
            // The color is assigned before refreshStyle so that the refresh applies the new value.
            // Reversing the two calls would leave the old color shown.
            view.customColor = customColor
            view.refreshStyle()
        }

        /**
         * Sets custom text color on a button and refreshes its state
         * @param customTextColor The color to set as button text color
         */
        @JvmStatic
        fun setButtonCustomTextColor(view: CustomButton, customTextColor: Int) {
            // Same order rule as setButtonCustomColor: assign the value first, then refresh.
            view.customTextColor = customTextColor
            view.refreshStyle()
        }

        // ============ Mutex Helper ============

        /**
         * Creates a Mutex in unlocked state.
         *
         * @return Mutex instance in unlocked state
         */
        @JvmStatic
        fun createUnlockedMutex(): Mutex = Mutex(false)

        // ============ Frame Helper ============

        /**
         * Runs [onFrame] on the next frame, through the [InfiniteAnimationPolicy] of the current
         * coroutine context when there is one.
         */
        @JvmStatic
        suspend fun <R> withOptionalActivityContext(onFrame: (Long) -> R): R {
            // withFrameNanos needs a frame clock in the coroutine context and throws without one.
            // onFrame receives the frame time in nanoseconds.
            val policy = coroutineContext[InfiniteAnimationPolicy]
            return if (policy == null) {
                withFrameNanos(onFrame)
            } else {
                // When a policy is present, the frame wait goes through onInfiniteOperation, so
                // the policy decides how that wait is handled.
                policy.onInfiniteOperation { withFrameNanos(onFrame) }
            }
        }

        /**
         * Starts null and nothing in this class assigns it, so readers must check for null.
         */
        @JvmField
        var pageSizeCache = null

        /**
         * Starts null and nothing in this class assigns it, so readers must check for null.
         */
        @JvmField
        var imageLoader = null

        /**
         * INSTANCE_HOLDER, BUFFER_ALLOCATOR and FLAG_SUPPLIER are three distinct objects, so
         * identity checks between them fail. The class has no instance fields, so they behave
         * alike.
         */
        @JvmField
        val INSTANCE_HOLDER = ShopUiHelper()

        @JvmField
        val BUFFER_ALLOCATOR = ShopUiHelper()

        /**
         * Entry i here pairs with entry i in RESERVED_ABBREV_NAMES, and both arrays hold 14
         * entries. For example, index 4 maps "user_id" to "_id". Edit both arrays together so the
         * indexes stay aligned. Both "ga_session_number" and "session_number" map to "_sno", and
         * both session id names map to "_sid".
         */
        @JvmField
        val RESERVED_USER_PROPERTY_NAMES =
            arrayOf(
                "firebase_last_notification",
                "first_open_time",
                "first_visit_time",
                "last_deep_link_referrer",
                "user_id",
                "first_open_after_install",
                "lifetime_user_engagement",
                "session_user_engagement",
                "non_personalized_ads",
                "ga_session_number",
                "ga_session_id",
                "last_gclid",
                "session_number",
                "session_id")

        // Short names, in the same order as RESERVED_USER_PROPERTY_NAMES.
        @JvmField
        val RESERVED_ABBREV_NAMES =
            arrayOf(
                "_ln", "_fot", "_fvt", "_ldl", "_id", "_fi", "_lte", "_se", "_npa", "_sno",
                "_sid", "_lgclid", "_sno", "_sid"
            )

        // State markers
        @JvmField val EMPTY_STATE = Symbol("EMPTY")
        /**
         * Symbols are told apart by reference, and the name only appears in toString. Two Symbols
         * with the same name are still different markers, so code must use these fields rather
         * than create new Symbols.
         */
        @JvmField val OFFER_SUCCESS_STATE = Symbol("OFFER_SUCCESS")
        @JvmField val OFFER_FAILED_STATE = Symbol("OFFER_FAILED")
        @JvmField val POLL_FAILED_STATE = Symbol("POLL_FAILED")
        @JvmField val ENQUEUE_FAILED_STATE = Symbol("ENQUEUE_FAILED")
        @JvmField val ON_CLOSE_HANDLER_INVOKED_STATE = Symbol("ON_CLOSE_HANDLER_INVOKED")
        @JvmField val UNLOCK_FAIL_STATE = Symbol("UNLOCK_FAIL")

        // Mutex
        @JvmField val LOCKED_STATE = Symbol("LOCKED")
        @JvmField val UNLOCKED_STATE = Symbol("UNLOCKED")

        @JvmField
        val FLAG_SUPPLIER = ShopUiHelper()
    }
}
