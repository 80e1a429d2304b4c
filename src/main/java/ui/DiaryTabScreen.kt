/*
 * Draws the home tab as a scrolling column of cards built from the centre customisation in the
 * view model's state, or from the view model's start customisation while the state has none. Each
 * section type picks its composable, and each click becomes an ExerciseAction passed to onAction;
 * only the diet card loads data first. After the column, the same state drives four dialogs: the
 * ad, the face-recognition onboarding, the rewards offer and the poll. Each dialog's answer calls
 * back into the view model (startOrContinueLoad, routeToNextStep or removePoll), and that callback
 * is how the screen reaches the next step.
 */
package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.centers.ui.AdsCtaContent
import app.centers.ui.AdsImageContent
import app.config.ConfigButton
import app.config.photoCard
import app.diary.DiaryTabSection
import app.diary.actions.ExerciseAction
import app.diary.viewmodel.TabDiaryViewModel
import app.diet.viewmodel.DietResult
import app.diet.viewmodel.DietViewModel
import app.home.tabs.HomeTabSection
import app.model.OnboardingAction
import app.onboarding.showOnboarding
import app.poll.ui.PollContent
import app.rewards3.RewardsScreen
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSectionType
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import com.zalnerix.home.HomeActivity
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * The Inicio tab: the centre's home cards in its order, in the centre's colour (today's
 * activities, the scale, the rewards, and a card for each screen the diary opens), each card's click handed to
 * [onAction]. Over them, the start steps that [viewModel] takes in turn: the centre's ad, the
 * face-ID onboarding, the rewards tutorial's offer, the member's active polls.
 */
@Composable
fun DiaryTabScreen(viewModel: TabDiaryViewModel, onAction: (ExerciseAction) -> Unit) {
    // The cast makes this screen require a HomeActivity host; any other context throws
    // ClassCastException.
    val activity = LocalContext.current as HomeActivity
    val color = activity.colorCustom.value
    // Converts the colour to an ARGB Int and widens it to Long, the form that the cards'
    // background parameters take. The Int's sign is kept, so opaque white becomes -1L, not
    // 0xFFFFFFFF.
    val background = color.toArgb().toLong()
    val state by viewModel.uiStateFlow.collectAsState()
    // Recomputed only when state.locationCustom changes. While it is null, the start customisation
    // is used, and the first non-null value from the state replaces it.
    val home = remember(state.locationCustom) { state.locationCustom ?: viewModel.getStartCustomization() }
    val dietViewModel: DietViewModel = koinViewModel()
    // The scope is tied to this composition, so leaving the screen cancels a poll answer that is
    // still being sent.
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the load starts once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.startOrContinueLoad() }

    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        // Cards follow the order of home.sections, and a section type that appears twice is drawn
        // twice.
        home.sections.forEach { section ->
            when (section.sectionType) {
                // The diary card's schedule and booking links both become ElbeMex actions: my
                // reservations and the timetable.
                HomeTabSectionType.DIARY -> DiaryTabSection(
                    section = section,
                    isHomeWithBooking = home.isHomeWithBooking,
                    background = background,
                    textColor = WHITE,
                    onNavItemSchedule = { onAction(ExerciseAction.ElbeMex(ElbeMexAction.MY_RESERVATIONS)) },
                    navToBookingDiary = { onAction(ExerciseAction.ElbeMex(ElbeMexAction.TIMETABLE)) }
                )
                // The scale card offers two ways to register weight, typed in by hand or taken
                // from the scale.
                HomeTabSectionType.SCALE -> HomeTabSection(
                    section = section,
                    backgroundColor = background,
                    textColor = WHITE,
                    navToManualRegistry = { onAction(ExerciseAction.ManualRegisterWeight) },
                    navToBasculeRegistry = { onAction(ExerciseAction.RegisterWeight) }
                )
                // The rewards card: the points in the centre's colour; the tutorial, the catalogue and the hub.
                HomeTabSectionType.REWARDS -> RewardsScreen(
                    modifier = Modifier.fillMaxWidth(),
                    points = color,
                    requiredPoints = Color.Gray,
                    onClickShowTutorial = { onAction(ExerciseAction.RedeemActions(false)) },
                    onClickRequestRewards = { onAction(ExerciseAction.ShowRewards) },
                    onClickAccessToRewards = { onAction(ExerciseAction.OpenRewards) }
                )
                // A diet click first asks DietViewModel for the diet. Only a Success result opens
                // the diet screen with its data, so any other result leaves the screen as it is.
                HomeTabSectionType.DIET -> ActionSection(section, background) {
                    dietViewModel.loadDiet { if (it is DietResult.Success) onAction(ExerciseAction.OpenDiet(it.data)) }
                }
                else -> ActionSection(section, background) { actionOf(section)?.let(onAction) }
            }
        }
    }

    // The ad dialog shows while state.ads is non-null. Dismissing it and clicking its call to
    // action both call startOrContinueLoad, the same call used at start.
    state.ads?.let { ads ->
        Dialog(onDismissRequest = { viewModel.startOrContinueLoad() }) {
            // The photo is the scaffold's content, the call to action its bottom bar below it.
            Scaffold(bottomBar = {
                AdsCtaContent(ads, color, Color.White) { _, _, _ -> viewModel.startOrContinueLoad() }
            }) { padding -> AdsImageContent(ads)(padding) }
        }
    }
    // showOnboarding is called on every composition; state.showFacialRecognitionDialog decides
    // whether it shows anything.
    showOnboarding(state.showFacialRecognitionDialog, { answer ->
        when (answer) {
            OnboardingAction.CONFIG_NOW -> onAction(ExerciseAction.FaceRecognition)
            // Only this answer writes to the face-recognition local store, passing 2 as it stands;
            // the other two answers write nothing.
            OnboardingAction.NOT_SHOW_MORE -> viewModel.faceRecognitionRepository.localDataSource.setPromptNotAsked(2)
            OnboardingAction.CONFIG_MORE_LATER -> Unit
        }
        // Runs after each of the three answers, so every answer moves on to the next step.
        viewModel.routeToNextStep()
    }, color, Color.White)
    // Every way out of this dialog calls routeToNextStep: confirm, dismiss and a tap outside. Only
    // confirm also opens the rewards tutorial, with true.
    if (state.showRewardDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.routeToNextStep() },
            text = { Text(stringResource(R.string.txt_rewards_tutorial_offer)) },
            confirmButton = {
                TextButton(onClick = {
                    onAction(ExerciseAction.RedeemActions(true))
                    viewModel.routeToNextStep()
                }) { Text(stringResource(R.string.btn_txt_see_rewards)) }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.routeToNextStep() }) { Text(stringResource(R.string.btn_txt_config_more_later)) }
            }
        )
    }
    // The poll dialog shows while state.poll is non-null. Close and skip both drop the poll by id
    // without sending anything.
    val settings = viewModel.settingsRepository
    PollContent(
        showDialog = state.poll != null,
        pollItem = state.poll,
        timeZoneData = settings.timeZone(),
        centerName = viewModel.centersRepository.centerName(),
        onClickClose = { viewModel.removePoll(it) },
        onSendCustomPoll = { params ->
            scope.launch {
                // answerPoll must return before removePoll runs, so a poll leaves the state only
                // once its answer has gone. If answerPoll throws, removePoll is skipped.
                viewModel.pollsRepository.answerPoll(params)
                viewModel.removePoll(params.idPoll)
            }
        },
        onClickSkipPoll = { viewModel.removePoll(it) },
        rewardsAppSetting = settings.getConfigFromStorage(),
        starColor = color,
        textColor = Color.Gray
    )
}

/** A card of the centre's: its title, its photo card, and its button, which opens its screen. */
@Composable
private fun ActionSection(section: HomeTabSection, background: Long, onClick: () -> Unit) {
    // Each generic card is padded on the sides and top, with no bottom padding, so the next card's
    // top padding separates them.
    Column(modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)) {
        Text(text = section.name.orEmpty(), style = ShopUiHelper.headlineTextStyleH4Gray())
        // The photo card is drawn only when the section has an image URL. Missing titles become
        // empty strings.
        section.image?.url?.let { photoCard(photo = it, title = section.cardTitle.orEmpty(), subtitle = section.cardSubtitle.orEmpty()) }
        // The button always shows, with empty text when button1Text is null. Its click is whatever
        // the caller passes.
        ConfigButton(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            buttonText = section.button1Text.orEmpty(),
            textColor = WHITE,
            backgroundColor = background,
            onClickButton = onClick
        )
    }
}

/** What a card other than the diary, scale and diet ones asks for. */
private fun actionOf(section: HomeTabSection): ExerciseAction? = when (section.sectionType) {
    // DIARY, SCALE, DIET and REWARDS never reach here, because the caller handles them first. Any
    // type not listed returns null, and the caller's ?.let then makes the click do nothing.
    HomeTabSectionType.TRAINING -> ExerciseAction.OpenTraining
    HomeTabSectionType.RESUME_TRAINING -> ExerciseAction.ResumeTraining
    HomeTabSectionType.CREATE_WORKOUT -> ExerciseAction.CreateWorkout
    HomeTabSectionType.SELF_ASSIGNED_WORKOUTS -> ExerciseAction.SelfAssignedWorkouts
    HomeTabSectionType.VIRTUAL_CLASSES -> ExerciseAction.VirtualClasses
    HomeTabSectionType.QUESTIONNAIRES -> ExerciseAction.Questionnaires
    HomeTabSectionType.INDUCTION -> ExerciseAction.StartInduction
    // External activities open with a SHOW_APPOINTMENT booking action.
    HomeTabSectionType.EXTERNAL_ACTIVITIES -> ExerciseAction.ExternalActivities(BookingAction(BookingActionType.SHOW_APPOINTMENT))
    HomeTabSectionType.FACE_RECOGNITION -> ExerciseAction.FaceRecognition
    HomeTabSectionType.NOTIFICATIONS -> ExerciseAction.NotificationHistory
    HomeTabSectionType.QR -> ExerciseAction.OpenQr
    HomeTabSectionType.WALLET -> ExerciseAction.OpenWallet
    HomeTabSectionType.SETTINGS -> ExerciseAction.OpenSettings
    // A WEB card without a URL returns null, so its button does nothing.
    HomeTabSectionType.WEB -> section.url?.let { ExerciseAction.OpenWebView(it) }
    HomeTabSectionType.CHAT -> ExerciseAction.NavToChat
    HomeTabSectionType.PROFILE -> ExerciseAction.NavToProfile
    HomeTabSectionType.SHOP -> ExerciseAction.NavToShop
    HomeTabSectionType.CONTACT -> ExerciseAction.ScrollToContact
    else -> null
}

/** The text colour on the centre's colour. */
private const val WHITE = 0xFFFFFFFF
