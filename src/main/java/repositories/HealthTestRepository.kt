/*
 * Fetches health test results from the centre's server through HealthService. getTests returns the
 * list of tests directly. getResults maps a test type to a path segment and a result class,
 * formats that segment into the health test endpoint and parses the answer with Gson into that
 * class. Neither method catches errors, so network and HTTP failures reach the caller as
 * exceptions.
 */
package repositories

import android.content.Context
import api.HealthService
import com.google.gson.Gson
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import com.zalnerix.common.entities.api.healthtest.ParQ11Question
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestData
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestData
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import strengthdata.StrengthTestData

/** The member's results of each health test on the centre's server. */
class HealthTestRepository(
    private val context: Context,
    private val service: HealthService,
    private val gson: Gson
) {

    /** The health tests the member has results of, as they are opened. */
    suspend fun getTests(): List<HealthTestArguments> =
        service.getHealthTests(context.getString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_health_tests)).await()

    /** The results of the [type] test, in its own class. */
    suspend fun getResults(type: ProfileTabCustomizationType): Any {
        // Each supported type gives a path segment and a class to parse into. TRACING and
        // NUTRITIONAL_ANALYSIS share DownloadTestData, and PARQ parses to an array of questions.
        // Any other type throws IllegalArgumentException before a request is made.
        val (path, resultClass) = when (type) {
            ProfileTabCustomizationType.COOPER_TEST -> "cooper" to CooperTestData::class.java
            ProfileTabCustomizationType.ROCKPORT_TEST -> "rockport" to RockportTestData::class.java
            ProfileTabCustomizationType.VO2_MAX_TEST -> "vo2" to V02TestData::class.java
            ProfileTabCustomizationType.FLEXIBILITY_TEST -> "flexibility" to FlexibilityTestData::class.java
            ProfileTabCustomizationType.ONE_RM_TEST -> "strength" to StrengthTestData::class.java
            ProfileTabCustomizationType.PARQ -> "parq" to Array<ParQ11Question>::class.java
            ProfileTabCustomizationType.FIT_QUEST -> "fitquest" to FitQuestData::class.java
            ProfileTabCustomizationType.TRACING -> "downloads" to DownloadTestData::class.java
            ProfileTabCustomizationType.NUTRITIONAL_ANALYSIS -> "nutritionalAnalysis" to DownloadTestData::class.java
            else -> throw IllegalArgumentException("No results for $type")
        }
        val url = context.getString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_health_test, path)
        // The caller casts the Any to the class chosen above; for example, FLEXIBILITY_TEST gives
        // a FlexibilityTestData.
        return gson.fromJson(service.getHealthTest(url).await(), resultClass)
    }
}
