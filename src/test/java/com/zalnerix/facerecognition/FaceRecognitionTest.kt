package com.zalnerix.facerecognition

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.content.FileProvider
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.login.LoginRepository
import com.canhub.cropper.CropImage
import com.zalnerix.facerecognition.ui.activities.FaceRecognitionActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingsRepository
import stubs.server.CenterServer
import java.io.File
import java.net.URL

/**
 * Face ID from FaceRecognitionActivity: the camera and the cropper are the device's, so their
 * results are handed back as Android would.
 */
@RunWith(RobolectricTestRunner::class)
class FaceRecognitionTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: FaceRecognitionActivity

    @Before
    fun setUp() {
        CenterServer.start()
        // FileProvider keeps each authority's folders for the process; each test has a new data folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
        ActivityScenario.launch(FaceRecognitionActivity::class.java).onActivity { activity = it }
        compose.onNodeWithText("Empezar").performClick()
        // The granted permission's answer is posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitForText(text: String) {
        val end = System.currentTimeMillis() + 20_000
        fun shown() = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        while (!shown() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
        assertTrue("\"$text\" not shown in time", shown())
    }

    /** The camera opened for the photo; it is answered with [resultCode]. */
    private fun answerCamera(resultCode: Int) {
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        shadowOf(activity).receiveResult(camera.intent, resultCode, null)
        compose.waitForIdle()
    }

    @Test
    fun photoCroppedIsSentAndShownAsRegistered() {
        answerCamera(Activity.RESULT_OK)
        val crop = shadowOf(activity).nextStartedActivityForResult
        val photo = byteArrayOf(1, 2, 3, 4, 5)
        val cropped = File(activity.cacheDir, "cropped.jpg").apply { writeBytes(photo) }
        val result = CropImage.ActivityResult(Uri.fromFile(cropped), Uri.fromFile(cropped), null, floatArrayOf(), Rect(), 0, Rect(), 1)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))

        waitForText("Tu ID facial está registrado")
        val url = CenterServer.memberByEmail("ana@zalnerix.test")!!.get("urlFacialRecognition").asString
        assertArrayEquals(photo, URL(url).readBytes())
        assertEquals(url, GlobalContext.get().get<SettingsRepository>().getUser().urlFacialRecognition)
        compose.onNodeWithText("Entendido").performClick()
        waitForText("Registro facial")
    }

    @Test
    fun cancelledCaptureLeavesTheFaceUnregistered() {
        answerCamera(Activity.RESULT_CANCELED)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertFalse(CenterServer.memberByEmail("ana@zalnerix.test")!!.has("urlFacialRecognition"))
        assertNull(GlobalContext.get().get<SettingsRepository>().getUser().urlFacialRecognition)
        compose.onNodeWithText("Empezar").assertExists()
    }
}
