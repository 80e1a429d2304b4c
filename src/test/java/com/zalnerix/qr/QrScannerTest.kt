/*
 * Exercises the QR screen with a member logged in beforehand. scan() sets the scan.code system
 * property, presses the scan button and resolves the intent started for result to its activity
 * through the package manager. It builds that activity with an explicit component, then hands its
 * result code and intent back to the QR activity. It then polls the message view until it has
 * text. The tests check the message shown and the bodies that IntegrationRoutes records for each
 * code, in order. The property is cleared in tearDown so one test's code does not carry into the
 * next.
 */
package com.zalnerix.qr

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.login.LoginRepository
import com.google.firebase.provider.FirebaseInitProvider
import com.proyecto.easyfitmx.R
import com.zalnerix.qr.ui.QrActivity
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
import stubs.server.CenterServer
import stubs.server.IntegrationRoutes

/** The QR screen reads a machine's code with the scanner and sends it to that machine's integration. */
@RunWith(RobolectricTestRunner::class)
class QrScannerTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var qr: QrActivity

    @Before
    fun setUp() {
        CenterServer.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
        // The launched activity is captured so scan() can read its started intents and views.
        ActivityScenario.launch(QrActivity::class.java).onActivity { qr = it }
    }

    @After
    fun tearDown() {
        System.clearProperty("scan.code")
        stopKoin()
    }

    /** Scans [code] as the member would: the button opens the scanner, whose code comes back; the message shown then. */
    private fun scan(code: String): String {
        System.setProperty("scan.code", code)
        compose.onNodeWithText("Escanear una máquina").performClick()
        compose.waitForIdle()
        val request = shadowOf(qr).nextStartedActivityForResult.intent
        // resolveActivity finds the activity that answers the request. The !! fails the test if
        // none is registered.
        val scanner = qr.packageManager.resolveActivity(request, 0)!!.activityInfo
        // Class.forName loads the scanner by name, and asSubclass checks that it is an Activity. A
        // copy of the request gets an explicit component so the build targets exactly that class.
        val camera = Robolectric.buildActivity(Class.forName(scanner.name).asSubclass(Activity::class.java),
            Intent(request).setComponent(ComponentName(scanner.packageName, scanner.name))).setup().get()
        // The scanner's own result code and data are passed back as the answer to the original
        // request.
        shadowOf(qr).receiveResult(request, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        // A missing message view reads as empty, so the wait below keeps going instead of
        // throwing.
        val message = { qr.findViewById<TextView>(R.id.tv_qr_message)?.text?.toString().orEmpty() }
        val end = System.currentTimeMillis() + 20_000
        while (message().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
        return message()
    }

    @Test
    fun eachMachinesCodeGoesToItsIntegration() {
        // Per the assertions below, "5001:BT-77" is split at the colon into bookingId 5001 and
        // memberId BT-77.
        assertEquals("Código enviado", scan("5001:BT-77"))
        // For this URL code, identifier is the l query parameter (LF-42), and the x parameter
        // appears in no sent field.
        assertEquals("Código enviado", scan("https://lifefitness.example/qr?l=LF-42&x=1"))
        val sent = IntegrationRoutes.sent()
        // Each scan adds one entry, in scan order, so index 0 is the first code and index 1 the
        // URL.
        assertEquals(2, sent.size())
        val bodytone = sent[0].asJsonObject
        assertEquals("bodytone", bodytone.get("machine").asString)
        // "101" appears in neither code and is sent for both machines, as tgId here and userId
        // below.
        assertEquals("101", bodytone.get("tgId").asString)
        assertEquals("BT-77", bodytone.get("memberId").asString)
        assertEquals("5001", bodytone.get("bookingId").asString)
        val lifefitness = sent[1].asJsonObject
        assertEquals("lifefitness", lifefitness.get("machine").asString)
        assertEquals("101", lifefitness.get("userId").asString)
        assertEquals("LF-42", lifefitness.get("identifier").asString)
    }

    @Test
    fun aCodeOfNoMachineShowsItsErrorAndSendsNothing() {
        // A code that matches no machine shows this error, and nothing is recorded by the
        // integration routes.
        assertEquals("Este código no es de ninguna máquina del centro", scan("hola"))
        assertTrue(IntegrationRoutes.sent().isEmpty)
    }
}
