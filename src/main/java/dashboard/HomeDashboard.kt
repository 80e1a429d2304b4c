package dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import android.content.Intent
import app.diary.DiaryTabSection
import app.home.tabs.HomeTabSection
import settings.SettingsRepository
import com.zalnerix.common.entities.api.customapp.toHomeTabCustomization
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomization
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import com.zalnerix.elbemex.ui.activities.ElbeMexActivity
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSectionType
import com.zalnerix.health.ui.activities.ManualRegisterWeightActivity
import com.zalnerix.health.ui.activities.RegisterWeightActivity
import com.zalnerix.home.HomeActivity
import org.koin.compose.koinInject

/**
 * The home tab (the member's diary): the centre's home cards in its order, in the centre's
 * colour. The diary card shows today's activities; its button opens the booking timetable and
 * an activity the member's reservations. The scale card shows the last
 * weighing and opens the weighings. It stands in for the diary host (`RewardsNavHost` →
 * `DiaryTabScreen`) until `NavigationActionHandler` can join the build.
 */
@Composable
fun HomeDashboard() {
    val activity = LocalContext.current as HomeActivity
    val settings = koinInject<SettingsRepository>()
    val center = remember { settings.getCustomAppConfig().start?.toHomeTabCustomization() ?: HomeTabCustomization() }
    val background = activity.colorCustom.value.toArgb().toLong()
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        center.sections.forEach { section ->
            when (section.sectionType) {
                HomeTabSectionType.DIARY -> DiaryTabSection(
                    section = section,
                    isHomeWithBooking = center.isHomeWithBooking,
                    background = background,
                    textColor = WHITE,
                    onNavItemSchedule = { activity.openBooking(ElbeMexAction.MY_RESERVATIONS) },
                    navToBookingDiary = { activity.openBooking(ElbeMexAction.TIMETABLE) }
                )
                HomeTabSectionType.SCALE -> HomeTabSection(
                    section = section,
                    backgroundColor = background,
                    textColor = WHITE,
                    navToManualRegistry = {
                        activity.startActivity(Intent(activity, ManualRegisterWeightActivity::class.java))
                    },
                    navToBasculeRegistry = {
                        activity.startActivity(Intent(activity, RegisterWeightActivity::class.java))
                    }
                )
                else -> Unit
            }
        }
    }
}

/** Opens the booking screen on [action]. */
private fun HomeActivity.openBooking(action: ElbeMexAction) =
    startActivity(Intent(this, ElbeMexActivity::class.java).putExtra("elbeMexAction", action))

/** The text colour on the centre's colour. */
private const val WHITE = 0xFFFFFFFF
