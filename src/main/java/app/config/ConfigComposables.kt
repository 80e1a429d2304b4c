package app.config

import androidx.compose.runtime.Composable
import com.proyecto.easyfitmx.R

/**
 * The icon default reads buttonShowIcon, so that parameter must stay declared before icon.
 */
@Composable
fun ConfigItemCardLayout(
    modifier: u0.h_2 = u0.h_2.a_2,
    buttonText: String,
    contentModifier: c1.c_2? = null,
    textColor: Long,
    backgroundColor: Long,
    buttonShowIcon: Boolean = true,
    icon: v1.x_2 = cc.a_2.c().a(
        if (buttonShowIcon) z0.s_2.d else a2.f0_2.p(R.color.gray_tint_icon)
    ),
    onClick: () -> Unit,
) {
    f0.x_2.a(
        onClick,
        w.h1_2.f(a2.e0_2.n(modifier,
            z0.s_2.d)),
        buttonShowIcon,
        null,
        f0.t_2.b(3),
        c0.h_2.a(5),
        null,
        f0.t_2.a(
            textColor,
            a2.f0_2.p(R.color.corporate_text_color),
        ),
        null,
    ) {
        w.x_2(
            text = buttonText,
            modifier = contentModifier,
            color = backgroundColor,
            style = icon,
        )
    }
}
@Composable
fun ConfigButton(
    modifier: u0.h_2 = u0.h_2.a_2,
    buttonText: String,
    contentModifier: c1.c_2? = null,
    textColor: Long,
    backgroundColor: Long,
    onClickButton: () -> Unit,
) {

    // Leaves buttonShowIcon and icon at their defaults, so the true-branch icon always applies
    // here.
    ConfigItemCardLayout(
        modifier = modifier,
        contentModifier = contentModifier,
        buttonText = buttonText,
        onClick = onClickButton,
        textColor = textColor,
        backgroundColor = backgroundColor,
    )
}
