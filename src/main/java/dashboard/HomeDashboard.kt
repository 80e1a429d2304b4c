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
import centers.CenterRepository
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSectionType
import com.zalnerix.health.ui.activities.ManualRegisterWeightActivity
import com.zalnerix.health.ui.activities.RegisterWeightActivity
import com.zalnerix.home.HomeActivity
import org.koin.compose.koinInject

/**
 * The home tab (the member's diary): the centre's home cards in its order, in the centre's
 * colour. The diary card shows today's activities; its booking screens are not in the first
 * commit, so its button and activities do not open anything yet. The scale card shows the last
 * weighing and opens the weighings.
 */
@Composable
fun HomeDashboard() {
    val activity = LocalContext.current as HomeActivity
    val centerRepository = koinInject<CenterRepository>()
    val center = remember { centerRepository.getCenterData() }
    val background = activity.colorCustom.value.toArgb().toLong()
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        center.homeSections.forEach { section ->
            when (section.sectionType) {
                HomeTabSectionType.DIARY -> DiaryTabSection(
                    section = section,
                    isHomeWithBooking = center.isHomeWithBooking,
                    background = background,
                    textColor = WHITE,
                    onNavItemSchedule = {},
                    navToBookingDiary = {}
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
            }
        }
    }
}

/** The text colour on the centre's colour. */
private const val WHITE = 0xFFFFFFFF
