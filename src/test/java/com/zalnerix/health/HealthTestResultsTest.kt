package com.zalnerix.health

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.login.LoginRepository
import com.google.firebase.provider.FirebaseInitProvider
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.CenterServer

@RunWith(RobolectricTestRunner::class)
class HealthTestResultsTest {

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



    /** Opens the test's results and gives its list once loaded and laid out. */
    private fun open(type: ProfileTabCustomizationType, title: String): Pair<HealthTestActivity, RecyclerView> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HealthTestActivity::class.java)
            .putExtra("healthTestArguments", HealthTestArguments(type, title))
        val activity = Robolectric.buildActivity(HealthTestActivity::class.java, intent).setup().get()
        waitUntil("the results") { activity.findViewById<RecyclerView>(R.id.rv_health_test)?.adapter != null }
        return activity to laidOut(activity.findViewById(R.id.rv_health_test))
    }

    @Test
    fun rockportResultsShowTheChartAndATableOfCategoriesPerTest() {
        val (_, list) = open(ProfileTabCustomizationType.ROCKPORT_TEST, "Test de Rockport")
        assertEquals(3, list.adapter!!.itemCount)
        val header = texts(list.getChildAt(0))
        assertTrue(header.contains("Test de Rockport"))
        assertTrue(header.contains("VO2max (ml/kg/min)"))
        val row = list.getChildAt(1)
        assertTrue(texts(row).contains("VO2max 41.36 ml/kg/min"))
        val table = row.findViewById<View>(R.id.layout_content_table)
        assertEquals(View.GONE, table.visibility)
        row.performClick()
        assertEquals(View.VISIBLE, table.visibility)
        assertTrue(texts(table).containsAll(listOf("Categorías", "Edad 30-39", "Excelente", "> 45")))
    }

    @Test
    fun aFollowUpDocumentOpensItsAddressInACustomTab() {
        val (activity, list) = open(ProfileTabCustomizationType.TRACING, "Seguimiento")
        val row = list.getChildAt(1)
        assertTrue(texts(row).contains("Revisión trimestral"))
        row.findViewById<View>(R.id.iv_download_resource).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://docs.example/zalnerix/seguimiento-noviembre.pdf", opened.dataString)
    }
}
