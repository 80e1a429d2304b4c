/*
 * Composes the header of a lazy list: the user's full name, then a layout chosen by how many tab
 * labels exist. The name comes from the user held by userHolder's settings repository. With one
 * label, a row holds a column with that label and a tinted card, followed by a spacer of the same
 * size arguments. With two labels, a TabRow appears, and tapping a tab writes the new position
 * into the shared selectedIndex state. Any other count shows only the name.
 */
package ui.exercise

import androidx.compose.ui.platform.d1_2
import androidx.compose.ui.platform.w2_2
import androidx.fragment.app.s0_2

import app.shop.ui.ShopUiHelper

import com.proyecto.easyfitmx.R

import app.config.TabRowKt
import app.config.TintedCard

import mq.UserSessionState

class UserHeaderContent(val userHolder : UserSessionState,
                        val labelPairs : ArrayList<Pair<TabType, String>>,
                        val labelColor : Long,
                        val selectedIndex : j0.k1_2<Int>
) : Function3<x.f_2, j0.g_2, Int, Unit> {
    
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyListItemScope : x.f_2, composer : j0.g_2, int : Int) {
        if ((int and 0x51) == 16 && composer.r()) {
            composer.w()
        } else {
            val client = userHolder.settingsRepository
            // First and last name are joined by a single space. For example, "Ana" and "Ruiz"
            // become "Ana Ruiz". getUser() is called once for each part.
            val labelUsername = "%s %s".format(client.getUser().name, client.getUser().lastName)
            
            val modifier = u0.h_2.a_2.v
            val verticalMargin = a2.t_2.O(R.dimen.margin_vertical, composer)
            val lowMargin = a2.t_2.O(R.dimen.margin_general_low, composer)
            
            f0.n7_2.b(
                labelUsername,
                a2.e0_2.H(modifier, a2.t_2.O(R.dimen.margin_left, composer), verticalMargin,
                    a2.t_2.O(R.dimen.margin_right, composer), lowMargin),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                ShopUiHelper.headlineTextStyleH4Gray(composer), composer, 0, 0, 32764
            )
            
            // The branch depends only on the count. Zero labels, or three or more, fall to the
            // else branch, which draws nothing after the name.
            when (labelPairs.size) {
                1 -> {
                    composer.e(1153461905)
                    val rowModifier = w.h1_2.f(modifier)
                    val color = labelColor
                    // row layout
                    composer.e(693286680)
                    // The row and the column below go through the same steps in the same order:
                    // compute a policy, read density, layout direction and view configuration,
                    // then test composer.t(), then call H or z. The long run of E and F calls at
                    // the end of this branch follows them in reverse, so adding or removing a
                    // nested step needs a matching change there.
                    val rowPolicy = w.y0_2.a(w.c_2.a, u0.a_2.a_3.j, composer)
                    composer.e(-1323940314)
                    val localDensity = d1_2.e_3
                    val density = composer.v(localDensity) as h2.b_2
                    val localLayoutDirection = d1_2.k_3
                    val layoutDirection = composer.v(localLayoutDirection) as h2.j_2
                    val localViewConfiguration = d1_2.o_2
                    val viewConfiguration = composer.v(localViewConfiguration) as w2_2
                    val nodeFactory = p1.f_2.a_2.b_4
                    val rowContent = n1.r_2.b(rowModifier)
                    // Before the node is set up, wc.a_2.B() is called whenever composer.t() is not
                    // a j0.d_2.
                    if (composer.t() !is j0.d_2) {
                        wc.a_2.B()
                    }
                    composer.q()
                    // composer.l() decides whether a node is created from nodeFactory or whether
                    // z() is called instead.
                    if (composer.l()) {
                        composer.H(nodeFactory)
                    } else {
                        composer.z()
                    }
                    composer.s()
                    val setMeasurePolicy = p1.f_2.a_2.e_3
                    s0_2.X(composer, rowPolicy, setMeasurePolicy)
                    val setDensity = p1.f_2.a_2.d_5
                    s0_2.X(composer, density, setDensity)
                    val setLayoutDirection = p1.f_2.a_2.f
                    s0_2.X(composer, layoutDirection, setLayoutDirection)
                    val setViewConfiguration = p1.f_2.a_2.g
                    ci.b_2.h(0, rowContent,
                        androidx.compose.ui.platform.o.f(composer, viewConfiguration, setViewConfiguration, composer),
                        composer, 2058660585, -678309503)
                    val rowScope = w.b1_2.a
                    // The column and the trailing spacer are both built from rowScope.a(modifier,
                    // 1.0f, true), so they get identical sizing arguments within the row.
                    val columnModifier = rowScope.a(modifier, 1.0f, true)
                    // column layout inside the row
                    composer.e(-483455358)
                    val columnPolicy = w.o.a(w.c_2.c, u0.a_2.a_3.m, composer)
                    composer.e(-1323940314)
                    // The column reads the same three locals as the row, keyed by the same local
                    // objects, so both layouts use one density, one direction and one view
                    // configuration.
                    val columnDensity = composer.v(localDensity) as h2.b_2
                    val columnLayoutDirection = composer.v(localLayoutDirection) as h2.j_2
                    val columnViewConfiguration = composer.v(localViewConfiguration) as w2_2
                    val columnContent = n1.r_2.b(columnModifier)
                    if (composer.t() !is j0.d_2) {
                        wc.a_2.B()
                    }
                    composer.q()
                    if (composer.l()) {
                        composer.H(nodeFactory)
                    } else {
                        composer.z()
                    }
                    ci.b_2.h(0, columnContent,
                        androidx.appcompat.view.menu.r_2.a(composer, composer, columnPolicy, setMeasurePolicy, composer,
                            columnDensity, setDensity, composer, columnLayoutDirection, setLayoutDirection, composer,
                            columnViewConfiguration, setViewConfiguration, composer),
                        composer, 2058660585, -1163856341)
                    // With exactly one entry, last() is that entry, and only its text is shown;
                    // its TabType is ignored.
                    val label = labelPairs.last().second
                    val labelStyle = ShopUiHelper.headlineTextStyleH5(composer)
                    f0.n7_2.b(label, a2.e0_2.F(w.h1_2.f(modifier), 16, 8), color, 0L, null, null, null, 0L, null,
                        g2.h_2(3), 0L, 0, false, 0, null, labelStyle, composer, 48, 0, 32248)
                    // The card uses the same labelColor as the text above it, so the label and
                    // card always share a tint.
                    TintedCard.render(2, 384, 1, color, composer, null)
                    composer.E()
                    composer.E()
                    composer.F()
                    composer.E()
                    composer.E()
                    s0_2.f(rowScope.a(modifier, 1.0f, true), composer, 0)
                    composer.E()
                    composer.E()
                    composer.F()
                    composer.E()
                    composer.E()
                    composer.E()
                }
                
                2 -> {
                    composer.e(1153462796)
                    // Each label becomes a (text, true) pair. The TabType is dropped, and every
                    // tab is passed the same true flag.
                    val pairs = labelPairs.map { Pair(it.second, true) }
                    val selectedIndex = this.selectedIndex
                    val selectedPosition = selectedIndex.value
                    val color = labelColor
                    // remembered selection handler, recreated only when the state changes
                    composer.e(1157296644)
                    // The handler is rebuilt only when selectedIndex changes identity. Writing
                    // position into selectedIndex.value changes what ExerciseListContent draws
                    // when the same state instance is passed to both.
                    val stateChanged = composer.G(selectedIndex)
                    var onSelected = composer.f()
                    if (stateChanged || onSelected === j0.g_2.a_2.a) {
                        onSelected = { position : Int -> selectedIndex.value = position }
                        composer.A(onSelected)
                    }
                    composer.E()
                    // selectedPosition was read at composition time. A tap updates the state, and
                    // the new position shows on the next composition.
                    TabRowKt.TabRow(null, pairs, selectedPosition, color, onSelected as (Int) -> Unit, composer, 64, 1)
                    composer.E()
                }
                
                else -> {
                    composer.e(1153463187)
                    composer.E()
                }
            }
        }
    }
}
