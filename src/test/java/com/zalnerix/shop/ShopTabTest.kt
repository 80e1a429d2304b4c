/*
 * Tests the shop as reached from the home's Tienda tab. setUp starts the server and Firebase and
 * logs in. openShop builds MainActivity, takes the intent it starts, launches HomeActivity from
 * that intent and opens the tab. Compose screens are awaited with waitForText, and View-based
 * pages with waitForPageText and waitForNames; each polls for 20 seconds before failing.
 * Navigation is checked through the intent a screen started, and that intent is launched when the
 * next screen matters. Two tests edit the stored centre to control whether the wallet entry shows.
 */
package com.zalnerix.shop

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.login.LoginRepository
import com.Zaltalin.TgApp.MainActivity
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonParser
import com.zalnerix.home.HomeActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R
import com.zalnerix.shop.ui.activities.CategoriesShopActivity
import com.zalnerix.shop.ui.activities.ShopProductActivity
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.wallet.activity.WalletComposeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sorting.SortOrder
import stubs.server.CenterServer

@RunWith(RobolectricTestRunner::class)
class ShopTabTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        CenterServer.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitForText(text: String) {
        val end = System.currentTimeMillis() + 20_000
        // Uses the merged semantics tree, so text inside a merged node counts as that node's text.
        fun shown() = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        while (!shown() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
        assertTrue("\"$text\" not shown in time", shown())
    }

    /** Waits for a view of the product's page to show [text]. */
    private fun waitForPageText(root: () -> android.view.View, text: String) {
        // Recursive: a TextView matches only if its text is equal and it is shown. Groups match if
        // any child matches, and any other view never matches.
        fun shown(view: android.view.View): Boolean = when (view) {
            is TextView -> view.text.toString() == text && view.isShown
            is ViewGroup -> (0 until view.childCount).any { shown(view.getChildAt(it)) }
            else -> false
        }
        val end = System.currentTimeMillis() + 20_000
        // root is called on each round, so the current decor view is read every time.
        while (!shown(root()) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("\"$text\" not shown in time", shown(root()))
    }

    /** From a stored session, the home's Tienda tab, as the member opens it. */
    private fun openShop(): HomeActivity {
        // With the session that setUp's login stored, MainActivity goes on to start HomeActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets MainActivity post its navigation before its started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        var home: HomeActivity? = null
        // Launching from MainActivity's own intent keeps the extras it set.
        ActivityScenario.launch<HomeActivity>(shadowOf(main).nextStartedActivity).onActivity { home = it }
        compose.onNodeWithText("Tienda").performClick()
        // A category name showing means the shop's data has loaded.
        waitForText("Suplementos")
        return home!!
    }

    @Test
    fun shopTabShowsTheCentresShopAndOpensAProduct() {
        val home = openShop()
        compose.onNodeWithText("Ropa deportiva").assertExists()
        waitForText("Proteína whey 1 kg")
        compose.onNodeWithText("29,90 €").assertExists()

        compose.onNodeWithText("Monedero").performClick()
        // Only the started intent is checked; the wallet is not launched.
        assertEquals(WalletComposeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        compose.onNodeWithText("Proteína whey 1 kg").performClick()
        // Kept for later, because nextStartedActivity hands the intent out only once.
        val product = shadowOf(home).nextStartedActivity
        assertEquals(ShopProductActivity::class.java.name, product.component!!.className)
        // The member's recommended products close the list.
        // They come in their own answer: scroll once they are there.
        val end = System.currentTimeMillis() + 20_000
        // performScrollToNode throws AssertionError while the item is not yet in the list. The
        // loop retries until 20 seconds pass, then rethrows the last error. The target is the
        // scrollable node that contains "Categorías".
        while (true) {
            try {
                compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Categorías"))).performScrollToNode(hasText("Barritas de avena (12)"))
                break
            } catch (e: AssertionError) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(20)
                compose.waitForIdle()
            }
        }
        var page: android.view.View? = null
        // The product page is launched from the intent captured above.
        ActivityScenario.launch<ShopProductActivity>(product).onActivity { page = it.window.decorView }
        waitForPageText({ page!! }, "Proteína de suero con sabor a vainilla, 33 tomas.")
    }

    /** Tienda → Suplementos: the category's screen, once its products are [expected] (in order). */
    private fun openSupplements(expected: List<String>): CategoriesShopActivity {
        val home = openShop()
        compose.onNodeWithText("Suplementos").performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(CategoriesShopActivity::class.java.name, opened.component!!.className)
        var activity: CategoriesShopActivity? = null
        ActivityScenario.launch<CategoriesShopActivity>(opened).onActivity { activity = it }
        waitForNames(activity!!, expected)
        return activity!!
    }

    private fun waitForNames(activity: CategoriesShopActivity, expected: List<String>) {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // A row's name is the first child of each laid-out row, in on-screen order.
        fun names() = (0 until list.childCount).map { ((list.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }
        val end = System.currentTimeMillis() + 20_000
        // The lists must match in exact order, not just contain the same names.
        while (names() != expected && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(expected, names())
    }

    @Test
    fun categoryOpensItsProductsCheapestFirstAndThenAProduct() {
        val activity = openSupplements(listOf("Barritas de avena (12)", "Proteína whey 1 kg", "Creatina monohidrato 300 g"))
        // Child 1 is the second row, the whey protein, whose description is awaited below.
        activity.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(1).performClick()
        waitForPageText({ activity.window.decorView }, "Proteína de suero con sabor a vainilla, 33 tomas.")
    }

    @Test
    fun categorySortedByNameAsksTheServerAgainInThatOrder() {
        val activity = openSupplements(listOf("Barritas de avena (12)", "Proteína whey 1 kg", "Creatina monohidrato 300 g"))
        activity.findViewById<android.view.View>(R.id.sort_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks the dialog row by SortOrder's ordinal, so the dialog's rows must follow the enum's
        // declaration order.
        dialog.listView.performItemClick(null, SortOrder.ALPHABETICAL.ordinal, 0)
        // OK is app/ui/clicks/ClickDispatcher kind 23: it hands the order to the category screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The same three products, now in alphabetical order.
        waitForNames(activity, listOf("Barritas de avena (12)", "Creatina monohidrato 300 g", "Proteína whey 1 kg"))
    }

    @Test
    fun buyFromWebOpensTheProductOnTheCentresWebShop() {
        val home = openShop()
        waitForText("Proteína whey 1 kg")
        compose.onNodeWithText("Proteína whey 1 kg").performClick()
        var activity: ShopProductActivity? = null
        ActivityScenario.launch<ShopProductActivity>(shadowOf(home).nextStartedActivity).onActivity { activity = it }
        waitForPageText({ activity!!.window.decorView }, "Proteína de suero con sabor a vainilla, 33 tomas.")
        // The buy button asks for the address; app/callbacks2 kind 6 opens it in the web view.
        activity!!.findViewById<android.view.View>(R.id.btn_buy_from_web).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The buy button starts WebViewActivity with the product's address in the URL_CUSTOM
        // extra.
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://shop.zalnerix.test/proteina-whey", web.getStringExtra("URL_CUSTOM"))
    }

    /** The centre that the log-in stored, turned into a premium centre without loyalty. */
    private fun premiumCentreWithoutLoyalty() {
        // Needs a centre already stored by a login; with none, getString gives null and parsing
        // fails.
        val settings = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("CENTER_SETTINGS", Context.MODE_PRIVATE)
        val center = JsonParser.parseString(settings.getString("center", null)).asJsonObject
        center.getAsJsonObject("permissions").addProperty("isActiveLoyalty", false)
        center.getAsJsonObject("permissions").addProperty("isActivePremium", true)
        // commit writes synchronously, so openShop reads the edited permissions.
        settings.edit().putString("center", center.toString()).commit()
    }

    @Test
    fun premiumCentreWithoutLoyaltyHidesTheWalletFromAMemberWithoutThePremiumService() {
        premiumCentreWithoutLoyalty()
        openShop()
        // The home shows "Mi QR", and no node carries "Monedero".
        compose.onNodeWithText("Mi QR").assertExists()
        assertEquals(0, compose.onAllNodesWithText("Monedero").fetchSemanticsNodes().size)
    }

    @Test
    fun premiumCentreWithoutLoyaltyShowsTheWalletToAMemberWithThePremiumService() {
        // Luis has the premium service; his log-in stores it with the session.
        runBlocking { GlobalContext.get().get<LoginRepository>().login("luis@zalnerix.test", "Luis1234") }
        // The edit comes after this second login, because a login stores the centre again and
        // would replace the edited one.
        premiumCentreWithoutLoyalty()
        openShop()
        compose.onNodeWithText("Monedero").assertExists()
    }
}
