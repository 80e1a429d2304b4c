package settings

import centers.CenterRepository
import org.koin.java.KoinJavaComponent
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.CenterData
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.MemberPermissionDataSettings
import com.zalnerix.common.entities.api.login.UserData
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.customapp.CustomAppConfig
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.common.entities.api.reward.RewardsAppSetting
import config.AgeBounds
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * The centre's settings kept on the device (SharedPreferences CENTER_SETTINGS): its colours and
 * limits, read through [theme], and the centre a new member signs up in.
 */
class SettingsRepository(val context: Context, private val gson: Gson, val theme: AgeBounds) {

    private val settings = context.getSharedPreferences("CENTER_SETTINGS", Context.MODE_PRIVATE)

    /** The time zone of the member's centre as the last log-in stored it. */
    fun timeZone(): TimeZoneData =
        gson.fromJson(settings.getString("center", null) ?: "{}", CenterData::class.java).timeZone

    /** The centre's colours as the last log-in stored them. */
    val colors = CenterColors()

    fun center(): CenterRegisterInfo = gson.fromJson(settings.getString("registerInfo", null), CenterRegisterInfo::class.java)

    /** Stores the centre and its settings (colours as "#RRGGBB", ages, heights) as the server gives them. */
    fun saveCenter(center: CenterRegisterInfo, centerSettings: JsonObject) {
        settings.edit()
            .putString("registerInfo", gson.toJson(center))
            .putInt("primaryColor", Color.parseColor(centerSettings.get("primaryColor").asString))
            .putInt("secondaryColor", Color.parseColor(centerSettings.get("secondaryColor").asString))
            .putInt("minAge", centerSettings.get("minAge").asInt)
            .putInt("maxAge", centerSettings.get("maxAge").asInt)
            .putInt("minHeight", centerSettings.get("minHeight").asInt)
            .putInt("maxHeight", centerSettings.get("maxHeight").asInt)
            .apply()
    }

    /** The member's centre as the last log-in stored it; without one the centre is empty. */
    fun getCenterData(): CenterData = gson.fromJson(centerJson(), CenterData::class.java)

    /** The member's services kept on the device; none while the device holds none. */
    fun getMemberPermission(): MemberPermissionDataSettings =
        settings.getString("memberPermission", null)
            ?.let { gson.fromJson(it, MemberPermissionDataSettings::class.java) }
            ?: MemberPermissionDataSettings()

    /** The currency of the centre's settings; no symbol when the centre sets none. */
    fun getCurrency(): Currency {
        val currency = gson.fromJson(centerJson(), JsonObject::class.java)
            .getAsJsonObject("settings")?.getAsJsonObject("currency")
        return if (currency != null) gson.fromJson(currency, Currency::class.java) else Currency("")
    }

    /** The same as [getCurrency], as the categories screen reads it. */
    fun currency(): Currency = getCurrency()

    /** The centre's units: imperial when the centre sets isImperialMetric, metric otherwise. */
    fun getRegionalConfiguration(): RegionalConfigurationDataSettings = RegionalConfigurationDataSettings.of(
        gson.fromJson(centerJson(), JsonObject::class.java).get("isImperialMetric")?.asBoolean == true
    )

    /** The app's own settings kept on the device. */
    fun getSettings(): AppSettings = AppSettings(settings.getBoolean("isTutorialDone", false))

    /** Where the log-in keeps the member (USER_SESSION, cleared with the session). */
    val preferences = Preferences()

    /** The logged-in member as the last log-in stored it; an empty member without a session. */
    fun getUser(): UserData =
        gson.fromJson(preferences.sharedPreferences.getString(preferences.userKey, null) ?: "{}", UserData::class.java)

    fun saveUser(user: UserData) {
        preferences.sharedPreferences.edit().putString(preferences.userKey, gson.toJson(user)).apply()
    }

    /** The centre's brand colour: its primary colour. */
    val brandColor: BrandColor
        get() = BrandColor(colors.primaryColor())
    /** The same as [getRegionalConfiguration], as the scale card reads it. */
    fun getRegionalSettings(): RegionalConfigurationDataSettings = getRegionalConfiguration()

    /** The parts of the app the centre switches on; all off when the centre sends none. */
    fun getCustomAppConfig(): CustomAppConfig = centerPart("customAppConfig")
        ?.let { gson.fromJson(it, CustomAppConfig::class.java) }
        ?: CustomAppConfig()

    private fun centerPart(name: String): JsonObject? =
        gson.fromJson(centerJson(), JsonObject::class.java).getAsJsonObject(name)

    private fun centerJson(): String = settings.getString("center", null) ?: "{}"

    private fun centerSettings(): JsonObject =
        gson.fromJson(centerJson(), JsonObject::class.java).getAsJsonObject("settings") ?: JsonObject()

    /** The member's rewards as the rewards settings last stored them. */
    fun getRewardsInfo(): RewardsInfo =
        RewardsInfo(settings.getBoolean("isTutorialDone", false), settings.getBoolean("isActiveAmbassador", false))

    fun saveRewardsInfo(tutorialDone: Boolean, isActiveAmbassador: Boolean) {
        settings.edit().putBoolean("isTutorialDone", tutorialDone).putBoolean("isActiveAmbassador", isActiveAmbassador).apply()
    }

    /** Keeps that the member went through the rewards tutorial. */
    fun markTutorialDone() {
        settings.edit().putBoolean("isTutorialDone", true).apply()
    }

    /** The centre's rewards programme; nothing active when the centre sets none. */
    fun getConfigFromStorage(): RewardsAppSetting =
        gson.fromJson(centerSettings().getAsJsonObject("rewards") ?: JsonObject(), RewardsAppSetting::class.java)

    /** The centre's date pattern ("dd/MM/yyyy" when it sets none). */
    fun getDateSettings(): DateSettings = DateSettings(centerSettings().get("dateFormat")?.asString ?: "dd/MM/yyyy")

    /** Whether the diary still searches the member's active polls: once each time the app runs. */
    val pollPreferences = PollPreferences()

    /** The centre's induction onboarding: whether it is on and whether the member answered it. */
    fun getOnBoardingStatus(): OnBoardingStatus =
        centerPart("onBoarding")?.let { gson.fromJson(it, OnBoardingStatus::class.java) } ?: OnBoardingStatus()

    /** Whether the member left the onboarding unanswered on this device. */
    val onBoardingPreferences = OnBoardingPreferences()

    /** Asks the server for the centre and its settings again and keeps them, as the log-in does. */
    suspend fun refreshSettings() {
        KoinJavaComponent.get<CenterRepository>(CenterRepository::class.java).loadCenter()
    }

    class PollPreferences(private var showPoll: Boolean = true) {
        fun getShowPoll(): Boolean = showPoll

        fun setShowPoll(show: Boolean) {
            showPoll = show
        }
    }

    data class OnBoardingStatus(val isActiveOnBoarding: Boolean = false, val isAnsweredOnBoarding: Boolean = false)

    inner class OnBoardingPreferences {
        fun getOnBoardingNotAnswered(): Boolean = settings.getBoolean("onBoardingNotAnswered", false)
    }

    class RewardsInfo(val isTutorialDone: Boolean, val isActiveAmbassador: Boolean)

    class DateSettings(val date: String)

    /** The app's own settings: whether the member has done the wallet's tutorial. */
    class AppSettings(private val tutorialDone: Boolean) {
        fun isTutorialDone(): Boolean = tutorialDone
    }

    inner class CenterColors {
        fun primary(): ComposeColor = ComposeColor(primaryColor())

        fun primaryColor(): Int = settings.getInt("primaryColor", DEFAULT_COLOR)

        fun secondaryColor(): Int = settings.getInt("secondaryColor", DEFAULT_COLOR)

        fun secondary(): ComposeColor = ComposeColor(secondaryColor())

        /** The accent of the workout screens: the secondary colour. */
        fun accentColor(): Int = secondaryColor()

        /** The colour of a text or icon on the primary colour. */
        fun contentColor(): ComposeColor = ComposeColor.White

        /** The background of a screen's own buttons (the text in the primary colour). */
        fun backgroundColor(): ComposeColor = ComposeColor.White

        /** The primary colour as the workout screens take it, an ARGB value in a Long. */
        fun getPrimaryColor(): Long = primaryColor().toLong() and 0xFFFFFFFFL

        fun getSecondaryColor(): Long = secondaryColor().toLong() and 0xFFFFFFFFL

        /** A main button's background: the primary colour. */
        fun buttonBackgroundColor(): ComposeColor = primary()

        fun buttonContentColor(): ComposeColor = ComposeColor.White
    }

    inner class Preferences {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("USER_SESSION", Context.MODE_PRIVATE)

        val userKey = "user"

        fun getAppColor(): Int = colors.primaryColor()
    }

    class BrandColor(private val argb: Int) {
        fun toComposeColor(): ComposeColor = ComposeColor(argb)
    }

    private companion object {
        const val DEFAULT_COLOR = 0xFF1E88E5.toInt()
    }
}
