/*
 * Turns each diary screen action into one platform navigation call. Most actions start an activity
 * through an explicit intent, a few send a broadcast with a fixed action string, and three rewards
 * actions first check the rewards settings. Because the handler is a function from ExerciseAction
 * to Unit, a screen can take it as an ordinary callback. It keeps no state beyond the context and
 * view model it is given, and it calls getRewardsInfo on every gated action rather than holding
 * the result. Extras use string keys that the receiving activities must match.
 */
package ui.navigation.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.diary.actions.ExerciseAction
import app.diary.viewmodel.TabDiaryViewModel
import app.rewards.RewardsRoutes
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.diet.ui.activities.DietActivity
import com.zalnerix.externalactivities.ui.activities.NavExternalActivities
import com.zalnerix.facerecognition.ui.activities.FaceRecognitionActivity
import com.zalnerix.health.ui.activities.ManualRegisterWeightActivity
import com.zalnerix.health.ui.activities.RegisterWeightActivity
import com.zalnerix.inductionassistant.ui.activities.InductionAssistantActivity
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.questionnaires.ui.activities.QuestionnairesActivity
import com.zalnerix.rewards.activities.RewardsActivity
import com.zalnerix.rewards.activities.RewardsRequestedActivity
import com.zalnerix.settings.ui.SettingsActivity
import com.zalnerix.elbemex.ui.activities.ElbeMexActivity
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import com.zalnerix.virtualclasses.ui.activity.VirtualClassesActivity
import com.zalnerix.wallet.activity.WalletComposeActivity
import com.zalnerix.workout.activities.CreateWorkoutActivity
import com.zalnerix.workout.activities.SeeWorkoutActivity
import com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity

/**
 * Every launch below goes through this context, and no intent sets FLAG_ACTIVITY_NEW_TASK, so it
 * must be a context allowed to start activities without that flag, such as an Activity. The view
 * model is used only for its settings repository.
 */
class NavigationActionHandler(
    private val context: Context,
    private val viewModel: TabDiaryViewModel,
) : (ExerciseAction) -> Unit {

    override fun invoke(p1: ExerciseAction) {
        // RedeemActions opens the tutorial without checking whether it is done and forwards
        // isSpecific as openBeforeRewards, while the three gated rewards branches below always
        // pass true.
        when (p1) {
            is ExerciseAction.RedeemActions -> context.openRewardsTutorial(openBeforeRewards = p1.isSpecific)
            is ExerciseAction.OpenWebView -> context.startActivity(
                Intent(context, WebViewActivity::class.java).apply {
                    // The action's title goes under URL_CUSTOM, and the next line adds the primary
                    // colour read from the settings at the moment of the tap.
                    putExtra("URL_CUSTOM", p1.title)
                    putExtra("CUSTOM_COLOR", viewModel.settingsRepository.colors.primaryColor())
                },
            )

            is ExerciseAction.OpenQr -> context.startActivity(Intent(context, QrActivity::class.java))
            is ExerciseAction.OpenSettings -> context.startActivity(Intent(context, SettingsActivity::class.java))
            is ExerciseAction.OpenWallet -> context.startActivity(Intent(context, WalletComposeActivity::class.java))
            is ExerciseAction.ShowRewards -> if (viewModel.settingsRepository.getRewardsInfo().isTutorialDone) {
                // Rewards open directly only when getRewardsInfo reports the tutorial done;
                // otherwise the else branch starts the tutorial, so this handler never reaches the
                // rewards screen before that flag is set.
                context.startActivity(
                    Intent(context, RewardsActivity::class.java).apply {
                        // specificNavigation carries the route string of showRewardsRoute.
                        // OpenRewards sends the same key with an empty string, and that is the
                        // only difference between the two branches.
                        putExtra(
                            "specificNavigation",
                            RewardsRoutes.showRewardsRoute.route,
                        )
                    },
                )
            } else {
                context.openRewardsTutorial(openBeforeRewards = true)
            }

            is ExerciseAction.OpenRewards -> if (viewModel.settingsRepository.getRewardsInfo().isTutorialDone) {
                context.startActivity(
                    Intent(context, RewardsActivity::class.java).apply {
                        putExtra(
                            "specificNavigation",
                            "",
                        )
                    },
                )
            } else {
                context.openRewardsTutorial(openBeforeRewards = true)
            }

            is ExerciseAction.OpenRequestedReward -> if (viewModel.settingsRepository.getRewardsInfo().isTutorialDone) {
                // Requested rewards go to a separate activity but share the same tutorial gate;
                // the action's rewardRequestedNavKey is passed through unchanged.
                context.startActivity(
                    Intent(context, RewardsRequestedActivity::class.java).apply {
                        putExtra("rewardRequestedNavKey", p1.rewardRequestedNavKey)
                    },
                )
            } else {
                context.openRewardsTutorial(openBeforeRewards = true)
            }

            is ExerciseAction.StartInduction -> {
                // StartInduction and InductionAssistant open the same activity under the same
                // extra key. This branch sends a newly constructed default
                // InductionAssistantConfigData, while InductionAssistant forwards the configData
                // carried by its action.
                context.startActivity(
                    Intent(context, InductionAssistantActivity::class.java).apply {
                        putExtra("inductionConfigData", InductionAssistantConfigData())
                    },
                )
            }

            is ExerciseAction.CreateWorkout -> context.startActivity(Intent(context, CreateWorkoutActivity::class.java))
            is ExerciseAction.SeeWorkout -> {
                context.startActivity(
                    Intent(context, SeeWorkoutActivity::class.java).apply {
                        putExtra("workoutId", p1.workoutId)
                    },
                )
            }

            is ExerciseAction.OpenTraining -> context.startActivity(Intent(context, TrainingActivity::class.java))
            is ExerciseAction.ManualRegisterWeight -> context.startActivity(Intent(context, ManualRegisterWeightActivity::class.java))
            is ExerciseAction.RegisterWeight -> context.startActivity(Intent(context, RegisterWeightActivity::class.java))
            is ExerciseAction.ElbeMex -> {
                // OpenTraining above and ResumeTraining below both start TrainingActivity with no
                // extras, so nothing in the intent tells that activity which of the two actions
                // launched it.
                context.startActivity(
                    Intent(context, ElbeMexActivity::class.java).apply {
                        putExtra("elbeMexAction", p1.goTo)
                    },
                )
            }

            is ExerciseAction.InductionAssistant -> {
                context.startActivity(
                    Intent(context, InductionAssistantActivity::class.java).apply {
                        putExtra("inductionConfigData", p1.configData)
                    },
                )
            }

            is ExerciseAction.ExternalActivities -> {
                context.startActivity(
                    Intent(context, NavExternalActivities::class.java).apply {
                        // The broadcast branches that follow name only an action string and no
                        // component, so their effect depends on whichever receivers are registered
                        // for those actions.
                        putExtra("bookingAction", p1.bookingAction)
                    },
                )
            }

            is ExerciseAction.FaceRecognition -> context.startActivity(Intent(context, FaceRecognitionActivity::class.java))
            is ExerciseAction.VirtualClasses -> context.startActivity(Intent(context, VirtualClassesActivity::class.java))
            is ExerciseAction.NavToChat -> context.sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_CHAT"))
            is ExerciseAction.ResumeTraining -> context.startActivity(Intent(context, TrainingActivity::class.java))
            is ExerciseAction.SelfAssignedWorkouts -> context.startActivity(Intent(context, SelfAssignedWorkoutListActivity::class.java))
            is ExerciseAction.NavToProfile -> context.sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_PROFILE"))
            is ExerciseAction.Questionnaires -> context.startActivity(Intent(context, QuestionnairesActivity::class.java))
            is ExerciseAction.NavToShop -> context.sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_SHOP"))
            is ExerciseAction.NotificationHistory -> context.startActivity(
                Intent(context, NotificationHistoryActivity::class.java).apply {
                    // The history screen always gets -1 under idPush and a null message, and
                    // putExtras copies the Bundle's entries into the intent.
                    val bundle = Bundle()
                    bundle.putInt("idPush", -1)
                    bundle.putString("message", null)
                    putExtras(bundle)
                },
            )

            is ExerciseAction.OpenDiet -> {
                context.startActivity(
                    Intent(context, DietActivity::class.java).apply {
                        val bundle = Bundle()
                        // putParcelable needs dietDayModel to be Parcelable, and DietActivity
                        // reads it under dietDay.
                        bundle.putParcelable("dietDay", p1.dietDayModel)
                        putExtras(bundle)
                    },
                )
            }

            is ExerciseAction.ScrollToContact -> context.sendBroadcast(Intent("com.Zaltalin.TgApp.SCROLL_TO_CONTACT"))
        }
    }
}
