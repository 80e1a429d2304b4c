/*
 * Drives face-ID registration end to end under Robolectric. setUp logs a member in, launches
 * FaceRecognitionActivity with the camera permission granted and taps its start button, so every
 * test begins with a capture request waiting. answerCamera plays the camera's part: it writes a
 * PNG to the intent's EXTRA_OUTPUT Uri and returns a result code. The successful test then runs
 * the crop request through a real EditImageActivity and feeds its output back. Assertions read the
 * member's record on CenterServer, the local SettingsRepository user and the visible texts, so the
 * server, Koin and the login must be ready before the activity launches.
 */
package com.zalnerix.facerecognition

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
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
import com.zalnerix.commonfunctions.ui.EditImageActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingsRepository
import stubs.server.CenterServer
import java.io.File
import java.net.URL

/**
 * Face ID from FaceRecognitionActivity: the camera is the device's, so its picture is written and
 * its result handed back as Android would; the photo is cropped in the app's image editor.
 */
@RunWith(RobolectricTestRunner::class)
class FaceRecognitionTest {

    /**
     * An empty rule launches no activity of its own; it finds the Compose content of whatever
     * activity is launched later.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Captured inside onActivity in setUp; its shadow is where started activities are read and
     * where results are delivered.
     */
    private lateinit var activity: FaceRecognitionActivity

    @Before
    fun setUp() {
        // Started before anything logs in or loads, since the tests later read the member's record
        // back from it.
        CenterServer.start()
        // FileProvider keeps each authority's folders for the process; each test has a new data folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // runBlocking makes the login finish before the activity launches, so the screen starts
        // with a signed-in user.
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
        ActivityScenario.launch(FaceRecognitionActivity::class.java).onActivity { activity = it }
        // The permission is already granted, so the tap leads to the capture intent that
        // answerCamera asserts on.
        compose.onNodeWithText("Empezar").performClick()
        // The granted permission's answer is posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        // Stops the global Koin context so the next test's application start can create a fresh
        // one.
        stopKoin()
    }

    private fun waitForText(text: String) {
        // Polls every 20 ms for up to 20 seconds, letting Compose settle between checks; the final
        // assert names the text that never appeared.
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
        // Takes the next activity started for a result off the shadow's queue; it must be the
        // image capture.
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The activity chose where the photo goes, and a real camera app writes there before
        // answering.
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        activity.contentResolver.openOutputStream(output)!!.use {
            // A blank 80 by 60 bitmap, compressed losslessly, gives the editor a readable image.
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // No data intent comes back, so the photo can only be reached through the Uri the activity
        // passed in EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(camera.intent, resultCode, null)
        compose.waitForIdle()
    }

    @Test
    fun photoEditedInTheImageEditorIsSentAndShownAsRegistered() {
        answerCamera(Activity.RESULT_OK)
        val crop = shadowOf(activity).nextStartedActivityForResult
        // After a successful capture the next request must be the crop, with mode 2; a missing
        // extra would read as 0 and fail.
        assertEquals(2, crop.intent.getIntExtra(EditImageActivity.EXTRA_CROP_MODE, 0))
        // Built from the very intent the activity sent, so the editor gets the captured photo's
        // Uri and the crop mode.
        val editor = Robolectric.buildActivity(EditImageActivity::class.java, crop.intent).setup().get()
        // One 20-second deadline covers both the image load and the save below.
        val end = System.currentTimeMillis() + 20_000
        fun idle() = shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(20) }
        // wholeImageRect stays null until the crop view has the image, and the edits only start
        // after that.
        while (editor.binding!!.cropImageView.wholeImageRect == null && System.currentTimeMillis() < end) idle()
        editor.binding!!.rotateButton.performClick()
        editor.binding!!.flipButton.performClick()
        // One press of rotate gives 90 degrees, and the flip mirrors the picture horizontally.
        assertEquals(90, editor.binding!!.cropImageView.rotatedDegrees)
        assertTrue(editor.binding!!.cropImageView.isFlippedHorizontally)
        editor.binding!!.saveButton.performClick()
        // Saving finishes the editor; its result intent carries a file Uri whose path is read
        // directly.
        while (!editor.isFinishing && System.currentTimeMillis() < end) idle()
        val edited = shadowOf(editor).resultIntent.data!!
        val photo = File(edited.path!!).readBytes()
        // The editor's result is passed back as the answer to the crop request, which leads to the
        // registered message awaited below.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().setData(edited))

        waitForText("Tu ID facial está registrado")
        // The member's record keeps the photo's address under urlFacialRecognition; downloading it
        // must give the edited bytes exactly.
        val url = CenterServer.memberByEmail("ana@zalnerix.test")!!.get("urlFacialRecognition").asString
        assertArrayEquals(photo, URL(url).readBytes())
        assertEquals(url, GlobalContext.get().get<SettingsRepository>().getUser().urlFacialRecognition)
        // Dismissing the confirmation has to return to the Registro facial screen.
        compose.onNodeWithText("Entendido").performClick()
        waitForText("Registro facial")
    }

    @Test
    fun cancelledCaptureLeavesTheFaceUnregistered() {
        // A cancelled capture must start no crop, set no address on the server or for the local
        // user, and leave the start button shown.
        answerCamera(Activity.RESULT_CANCELED)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertFalse(CenterServer.memberByEmail("ana@zalnerix.test")!!.has("urlFacialRecognition"))
        assertNull(GlobalContext.get().get<SettingsRepository>().getUser().urlFacialRecognition)
        compose.onNodeWithText("Empezar").assertExists()
    }
}
