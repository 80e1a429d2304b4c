/*
 * Sets up the process: installs MultiDex, starts Koin with every feature module, creates the
 * notification channels on Android 8 and later, and records build details in shared preferences.
 * It also observes the whole process lifecycle and keeps PushPreferences.isActive true while the
 * app has a resumed activity and false otherwise.
 */
package com.Zaltalin.TgApp.application

import access.accessModule
import account.loginModule
import account.passwordModule
import account.registerModule
import activities.activitiesModule
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.shop.di.shopModule
import booking.bookingModule
import calendar.calendarModule
import centers.centersModule
import challenges.challengesModule
import channel.ChannelHelper
import chat.chatModule
import classes.classesModule
import com.proyecto.easyfitmx.R
import core.coreModule
import database.databaseModule
import exercises.exercisesModule
import home.homeModule
import main.mainModule
import measures.measuresModule
import messages.messagesModule
import network.networkModule
import news.newsModule
import nutrition.nutritionModule
import onboarding.onboardingModule
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import payments.paymentsModule
import preferences.PushPreferences
import profile.profileModule
import rewards.rewardsModule
import search.searchModule
import session.sessionModule
import settings.settingsModule
import training.trainingApiModule
import training.trainingCacheModule
import training.trainingDataSourceModule
import training.trainingMapperModule
import training.trainingModule
import training.trainingRepositoryModule
import training.trainingServiceModule
import training.trainingUseCaseModule
import training.trainingViewModelModule

class App : MultiDexApplication(), DefaultLifecycleObserver {

    /**
     * Injected lazily, so it is first resolved in onResume, which the process lifecycle only
     * delivers after onCreate has started Koin.
     */
    private val preferences: PushPreferences by inject()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Must run in attachBaseContext, before any class from secondary dex files is loaded.
        MultiDex.install(this)
    }

    /**
     * ProcessLifecycleOwner sends this when the first activity of the process resumes.
     */
    override fun onResume(owner: LifecycleOwner) {
        preferences.isActive = true
    }

    /**
     * Sent a short time after the last activity pauses, so quick switches between activities do
     * not flip the flag.
     */
    override fun onPause(owner: LifecycleOwner) {
        preferences.isActive = false
    }

    override fun onCreate() {
        super<MultiDexApplication>.onCreate()
        // Observing the process lifecycle rather than single activities gives one resume and one
        // pause for the whole app.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Koin must start here, before any activity or service asks for injected objects such as
        // PushRepository or PushViewModel.
        startKoin {
            androidContext(this@App)
            modules(
                listOf(
                    coreModule,
                    networkModule,
                    databaseModule,
                    sessionModule,
                    bookingModule,
                    loginModule,
                    registerModule,
                    profileModule,
                    settingsModule,
                    homeModule,
                    searchModule,
                    activitiesModule,
                    calendarModule,
                    rewardsModule,
                    exercisesModule,
                    centersModule,
                    paymentsModule,
                    trainingModule,
                    trainingApiModule,
                    trainingRepositoryModule,
                    trainingDataSourceModule,
                    trainingUseCaseModule,
                    chatModule,
                    trainingMapperModule,
                    trainingViewModelModule,
                    trainingCacheModule,
                    trainingServiceModule,
                    nutritionModule,
                    measuresModule,
                    challengesModule,
                    mainModule,
                    passwordModule,
                    newsModule,
                    messagesModule,
                    classesModule,
                    shopModule,
                    accessModule,
                    onboardingModule
                )
            )
        }

        // Notification channels exist only from API 26; older versions post without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            try {
                ChannelHelper.prepare(notificationManager)
            } catch (e: Exception) {
                // Un fallo aqui no impide crear los canales
            }
            // Both channels are created on every launch; for an id that already exists Android
            // keeps the user's settings and updates only details such as the name. The general
            // channel uses high importance, and the chat channel uses maximum importance and is
            // named after the app followed by "Chat".
            notificationManager?.createNotificationChannels(
                listOf(
                    NotificationChannel(
                        "zalnerix_general_channel_01",
                        getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_HIGH
                    ),
                    NotificationChannel(
                        "zalnerix_chat_channel_02",
                        String.format(
                            "%s %s",
                            getString(R.string.app_name),
                            "Chat"
                        ),
                        NotificationManager.IMPORTANCE_MAX
                    )
                )
            )
        }

        // Each launch overwrites the version name, flavor and environment keys in
        // VERSION_PREFERENCES; apply writes in the background, so readers in the same process see
        // the new values at once while the disk write may finish later.
        applicationContext.getSharedPreferences(
            "VERSION_PREFERENCES", Context.MODE_PRIVATE
        ).edit().putString("mainVersionName", "4.9.66")
            .apply()
        applicationContext.getSharedPreferences(
            "VERSION_PREFERENCES", Context.MODE_PRIVATE
        ).edit().putString("flavorsModeName", "prod").apply()
        applicationContext.getSharedPreferences(
            "VERSION_PREFERENCES", Context.MODE_PRIVATE
        ).edit().putString("idEnvironmentKey", "prod").apply()
    }
}
