package repositories

import android.content.Context
import centers.CenterRepository
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import kotlin.math.roundToInt

/** The member's data for the Bluetooth scale, from the basic data kept on the device. */
class BasculeConfigRepository(
    val context: Context,
    val personalData: PersonalData,
    val centerInfo: CenterRepository
) {

    /** The scale's configuration; throws while the device holds no basic data with a birth date. */
    fun basculeConfig(): BasculeConfig {
        val data = checkNotNull(personalData.getData()) { "No basic data of the member" }
        return BasculeConfig(checkNotNull(data.birthDate) { "No birth date" }, data.height.roundToInt(), data.gender, 1)
    }
}
