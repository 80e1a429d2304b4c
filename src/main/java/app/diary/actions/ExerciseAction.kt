/*
 * Defines a closed set of diary-card actions. Actions without arguments are singleton objects, and
 * actions that need data are classes carrying the one value the handler needs. Because the class
 * is sealed, a when expression over it stops compiling until each new case is handled.
 */
package app.diary.actions

import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData

/** What a card of the diary tab asks for; `NavigationActionHandler` carries each one out. */
sealed class ExerciseAction {
    /**
     * These are plain classes, not data classes, so two instances with equal arguments are not
     * equal and get no generated toString.
     */
    class RedeemActions(val isSpecific: Boolean) : ExerciseAction()
    class OpenWebView(val title: String) : ExerciseAction()
    /**
     * Objects are singletons, so both identity comparison and is-checks match them.
     */
    object OpenQr : ExerciseAction()
    object OpenSettings : ExerciseAction()
    object OpenWallet : ExerciseAction()
    object ShowRewards : ExerciseAction()
    object OpenRewards : ExerciseAction()
    class OpenRequestedReward(val rewardRequestedNavKey: RedeemViewData) : ExerciseAction()
    object StartInduction : ExerciseAction()
    object CreateWorkout : ExerciseAction()
    class SeeWorkout(val workoutId: Int) : ExerciseAction()
    object OpenTraining : ExerciseAction()
    object ManualRegisterWeight : ExerciseAction()
    object RegisterWeight : ExerciseAction()
    /**
     * goTo is passed through untouched, and the handler decides what it means.
     */
    class ElbeMex(val goTo: ElbeMexAction) : ExerciseAction()
    class InductionAssistant(val configData: InductionAssistantConfigData) : ExerciseAction()
    class ExternalActivities(val bookingAction: BookingAction) : ExerciseAction()
    object FaceRecognition : ExerciseAction()
    object VirtualClasses : ExerciseAction()
    object NavToChat : ExerciseAction()
    object ResumeTraining : ExerciseAction()
    object SelfAssignedWorkouts : ExerciseAction()
    object NavToProfile : ExerciseAction()
    object Questionnaires : ExerciseAction()
    object NavToShop : ExerciseAction()
    object NotificationHistory : ExerciseAction()
    class OpenDiet(val dietDayModel: DietTodayData) : ExerciseAction()
    object ScrollToContact : ExerciseAction()
}
