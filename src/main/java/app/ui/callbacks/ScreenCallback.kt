/*
 * Routes asynchronous results to screen-specific UI updates, with the integer kind choosing the
 * branch and target supplying the screen object to update. One instance can serve as a LiveData
 * observer (onChanged), an Activity Result callback (onActivityResult) or a SignalR handler
 * (invoke), depending on where it is registered. Each branch casts target and value to the types
 * that kind expects, so a wrong kind/target pairing throws ClassCastException. Most branches hide
 * a progress indicator, then bind an adapter using repository colors, show a dialog or navigate.
 * Kinds not listed fall through to the reservations handler in onChanged and to the QR-scan
 * handling in onActivityResult.
 */
package app.ui.callbacks

import app.healthtest.adapters.CooperTestAdapter
import app.healthtest.adapters.DownloadTestAdapter
import app.healthtest.adapters.WeightHistoryAdapter
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import bookingadapters.BookingDetailAdapter
import bookinglisteners.BookingDetailAdapterListener
import bookingplaces.BookingPlaceFragment
import charts.ChartData
import chathub.ChatHubConnection
import chatnav.ActionToConversationActivity
import chatnav.CallFinishedListener
import clicks.ClickCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.journeyapps.barcodescanner.ScanIntentResult
import com.microsoft.signalr.Action1
import com.proyecto.easyfitmx.R
import com.zalnerix.chat.ui.fragments.MyChatFragment
import com.zalnerix.chat.ui.fragments.ProfessionalForNewChatFragment
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment
import com.zalnerix.common.entities.api.LanguageDataSettings
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.ResultPollData
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import com.zalnerix.diary.ui.MainDiaryFragment
import com.zalnerix.diet.ui.fragments.DietFragment
import com.zalnerix.diet.ui.fragments.DietLOPDFragment
import com.zalnerix.diet.ui.fragments.GenerateDietFragment
import com.zalnerix.health.ui.fragments.WeighFragment
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import com.zalnerix.healthtest.ui.fragments.cooper.CooperTestFragment
import com.zalnerix.healthtest.ui.fragments.nutritionalanalysis.NutritionalAnalysisFragment
import com.zalnerix.healthtest.ui.fragments.weiginghistory.WeigingHistoryFragment
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment
import com.zalnerix.inductionassistant.ui.fragments.InductionBookingDetailFragment
import com.zalnerix.launch.ui.fragments.LaunchFragment
import com.zalnerix.login.fragment.ResetPasswordFragment
import com.zalnerix.profile.ui.fragments.AppFitFragment
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment
import com.zalnerix.settings.ui.ChangeLanguageFragment
import com.zalnerix.settings.ui.DataAccessSettingsFragment
import com.zalnerix.shop.ui.fragments.ShopProductFragment
import cooper.CooperTestResult
import utils.DateFormatter
import diarycards.WeightCard
import dialogs.InfoDialogData
import dialogs.InfoDialogFragment
import dialogs.ResultDialogFragment
import dialogs.ViewClickAction
import dietadapters.DietAdapter
import dietui.DietTabListener
import interfaces.HeaderTestData
import interfaces.HeaderTestHolder
import integration.QrScannerFragment
import ui.language.LanguageAdapter
import listeners.ClickHandler
import listeners.ClickListener
import login.ResetPasswordNavigator
import nutrition.NutritionalAnalysisListener
import participants.ParticipantsAdapter
import passwordsettings.PasswordResultListener
import polldialogs.CenterPollDialog
import polldialogs.ClassPollDialog
import polls.CenterPollAnsweredCallback
import polls.CenterPollClosedCallback
import polls.CenterPollSkippedCallback
import polls.ClassPollAnsweredCallback
import polls.ClassPollClosedCallback
import polls.ClassPollSkippedCallback
import polls.CustomPollAnsweredCallback
import polls.CustomPollClosedCallback
import polls.CustomPollDialog
import polls.CustomPollSkippedCallback
import models.BasculeStatus
import shopadapters.ShopProductAdapter
import shopdata.ShopProductData
import utils.LocaleUtils
import videocall.CreateNewWorkoutViewModel
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Shared callback object; [kind] selects which screen handles the value and [target] is that screen.
 */
class ScreenCallback(val kind: Int, val target: Any?) : androidx.lifecycle.Observer<Any?>,
    Action1<Any?>, androidx.activity.result.ActivityResultCallback<Any?> {

    /**
     * Kind 19 handler. Value is a nullable BookingData list. The progress bar is hidden before the
     * null check, so it clears on failure too. A null list only shows a toast. An empty list still
     * gets an adapter and the empty-state text.
     */
    private fun onBookingsLoaded(value: Any?) {
        val fragment = target as InductionBookingDetailFragment
        @Suppress("UNCHECKED_CAST")
        val bookings = value as ArrayList<BookingData>?
        fragment.binding.progressBar.visibility = View.GONE
        if (bookings != null) {
            // The && short-circuit ensures bookings[0] is read only when the list has at least one
            // entry, and only for a cancel action. Other action types keep whatever booking
            // message the layout already shows.
            if (fragment.args.bookingAction.type == BookingActionType.CANCEL_APPOINTMENT && bookings.isNotEmpty()) {
                val binding = fragment.binding
                val date = bookings[0].date
                val format = fragment.getString(R.string.txt_format_date_2)
                val monthNames = LocaleUtils.monthNames(fragment.requireContext())
                // The first booking's date is formatted with the txt_format_date_2 pattern, in the
                // IANA zone from settingsRepository, with localized month names. The result fills
                // the placeholder of txt_booking_asigned_msg.
                val formattedDate = DateFormatter.formatDate(
                    date, format, fragment.viewModel.settingsRepository.timeZone().zoneIana, monthNames
                )
                binding.tvBookingMessage.text = fragment.getString(R.string.txt_booking_asigned_msg, formattedDate)
            }
            val binding = fragment.binding
            val bookingAction = fragment.args.bookingAction
            val listener = BookingDetailAdapterListener(fragment)
            val mainColor = fragment.binding.mainColor
            val secondaryColor = fragment.viewModel.settingsRepository.colors.secondaryColor()
            // The adapter is bound whether or not the list is empty. The branch below only decides
            // which view is made visible.
            binding.rvBookingDetailList.adapter =
                BookingDetailAdapter(bookings, bookingAction, listener, mainColor, secondaryColor)
            // An empty list reveals tvEmptyList and leaves rvBookingDetailList as it was. A
            // non-empty list fades the RecyclerView in. The animation starts before the view
            // becomes visible, so the first frame drawn is already animating.
            if (bookings.isEmpty()) {
                fragment.binding.tvEmptyList.visibility = View.VISIBLE
            } else {
                val list = fragment.binding.rvBookingDetailList
                list.startAnimation(AnimationUtils.loadAnimation(list.context, R.anim.anim_fade_in))
                list.visibility = View.VISIBLE
            }
        } else {
            Toast.makeText(fragment.context, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Kind 25 handler. Value must be a non-null Boolean, otherwise the cast fails.
     */
    private fun onInductionFormResult(value: Any?) {
        val fragment = target as InductionFormFragment
        val result = value as Boolean
        // On true, the analytics event is logged before the view model is asked to create the
        // assistant.
        if (result) {
            FirebaseAnalytics.getInstance(fragment.requireContext())
                .logEvent("Evnt_Btn_InductionSurvey_CrearAsistente", null)
            fragment.viewModel.createAssistant()
        } else {
            val navController = fragment.navController
            // The home navigation runs only while the current destination is inductionFragment.
            // The activity is finished in either case, so a false result always closes this
            // screen.
            if (navController.currentDestination?.id == R.id.inductionFragment) {
                navController.navigate(R.id.homeActivity, null)
            }
            fragment.activity?.finish()
        }
    }

    /**
     * Kind 26 handler. The language list is cast as non-null, so a null emission throws instead of
     * showing an error.
     */
    private fun onLanguageListLoaded(value: Any?) {
        val fragment = target as ChangeLanguageFragment
        @Suppress("UNCHECKED_CAST")
        val languages = value as ArrayList<LanguageDataSettings>
        fragment.binding.progressBar.visibility = View.GONE
        // Declares that item changes never change the RecyclerView's own size, which lets it skip
        // remeasuring on updates.
        fragment.binding.rvLanguages.setHasFixedSize(true)
        fragment.binding.rvLanguages.layoutManager = LinearLayoutManager(fragment.context)
        val adapter = LanguageAdapter(languages, fragment, fragment.viewModel.centerRepository)
        // The adapter is stored on the fragment as well as bound to rvLanguages, so fragment code
        // can reach the same instance later.
        fragment.languageAdapter = adapter
        fragment.binding.rvLanguages.adapter = adapter
    }

    /**
     * Kind 27 handler. Both outcomes hide the progress bar, then show a ResultDialogFragment built
     * from a ResultData of type DOUBLE_TEXT.
     */
    private fun onPasswordUpdateResult(value: Any?) {
        val fragment = target as DataAccessSettingsFragment
        val result = value as Boolean
        fragment.binding.progressBar.visibility = View.GONE
        val dialog: ResultDialogFragment
        if (result) {
            val data = ResultData()
            data.title = fragment.getString(R.string.txt_ready)
            data.subtitle = fragment.getString(R.string.txt_password_update_success)
            data.text1 = fragment.getString(R.string.txt_password_update_success_message_1)
            data.text2 = fragment.getString(R.string.txt_password_update_success_message_2)
            data.type = TypeResultScreen.DOUBLE_TEXT
            data.level = LevelResultScreen.SUCCESS
            // One PasswordResultListener serves both as the first button's listener and as the
            // close action. Pressing the button and dismissing the dialog therefore lead to the
            // same follow-up.
            val listener = PasswordResultListener(fragment)
            data.listener1 = listener
            data.closeAction = listener
            dialog = ResultDialogFragment()
            dialog.resultData = data
        } else {
            val data = ResultData()
            data.title = fragment.getString(R.string.txt_ops)
            data.subtitle = fragment.getString(R.string.txt_something_didnt_go_well)
            data.text1 = fragment.getString(R.string.txt_password_update_error_message_1)
            data.text2 = fragment.getString(R.string.txt_change_password_error_msg)
            data.textButton1 = fragment.getString(R.string.btn_txt_try_again)
            data.type = TypeResultScreen.DOUBLE_TEXT
            data.level = LevelResultScreen.ERROR
            dialog = ResultDialogFragment()
            dialog.resultData = data
        }
        // Both outcomes use the same fragment tag, so whichever dialog is shown is registered
        // under RESULT_UPDATE_PASSWORD in the child fragment manager.
        dialog.show(fragment.childFragmentManager, "RESULT_UPDATE_PASSWORD")
    }

    /**
     * Kind 28 handler. A null ShopProductData is the failure case: it shows a toast and finishes
     * the host activity rather than leaving an empty product screen.
     */
    private fun onShopProductLoaded(value: Any?) {
        val fragment = target as ShopProductFragment
        val data = value as ShopProductData?
        if (data != null) {
            val binding = fragment.binding
            val settingsRepository = fragment.viewModel.settingsRepository
            // The adapter gets the product and its items, plus the currency and the primary and
            // secondary colors, all from settingsRepository.
            binding.rvProduct.adapter = ShopProductAdapter(
                data.product, data.items, fragment, settingsRepository.currency(),
                fragment.viewModel.settingsRepository.colors.primaryColor(),
                fragment.viewModel.settingsRepository.colors.secondaryColor()
            )
            fragment.binding.progressBar.visibility = View.GONE
            val view = fragment.binding.layoutBtnBuyFromWeb
            // The buy-from-web bar slides up only after the product list is bound. Its button gets
            // a ClickListener of kind 24 bound to this fragment.
            view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.anim_bottom_up))
            view.visibility = View.VISIBLE
            fragment.binding.btnBuyFromWeb.setOnClickListener(ClickListener(24, fragment))
        } else {
            Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
            fragment.activity?.finish()
        }
    }

    /**
     * Fallback handler for every onChanged kind not matched explicitly. It reads the selected row
     * position, the selected schedule and the selected view from BookingPlaceFragment and attaches
     * the loaded places to the matching schedule.
     */
    private fun onReservationsLoaded(value: Any?) {
        val fragment = target as BookingPlaceFragment
        val places = value as ArrayList<*>
        val adapter = fragment._adapter
        val position = fragment.selectedPosition
        val selectedView = fragment.selectedView
        val scheduleSelected = fragment._scheduleSelected
        // placesLoaded is set before the range check, so it becomes true even when the stored
        // position no longer points at a row.
        adapter.placesLoaded = true
        // Guards against a stale position. For example, position 3 with an itemCount of 3 skips
        // the update, since valid indices are 0 to 2.
        if (position < adapter.itemCount) {
            val reservation = adapter.listReservations[position]
            // Every schedule whose id equals the selected schedule's id gets its own fresh
            // ArrayList copy of the places. Matching schedules therefore never share a list with
            // each other or with the emitted value.
            for (schedule in reservation.second) {
                if (schedule.id == scheduleSelected.id) {
                    val newPlaces = ArrayList<Any?>()
                    newPlaces.addAll(places)
                    schedule.places = newPlaces
                }
            }
            // Only the affected row is rebound, not the whole list.
            adapter.notifyItemChanged(position)
        }
        if (selectedView != null) {
            adapter._holder
            // INVISIBLE hides the selected view but keeps its layout space, so surrounding rows do
            // not shift.
            selectedView.visibility = View.INVISIBLE
        }
    }

    /**
     * Activity Result entry point. Kind 20 resumes the launch screen; any other kind treats the
     * value as a barcode ScanIntentResult.
     */
    override fun onActivityResult(value: Any?) {
        when (kind) {
            20 -> {
                val fragment = target as LaunchFragment
                value as Map<*, *>?
                fragment.continueLaunch()
            }
            else -> {
                val fragment = target as QrScannerFragment
                val result = value as ScanIntentResult
                val contents = result.contents
                // A null or blank scan content, such as from a cancelled scan, is ignored without
                // feedback. Otherwise the progress bar is shown before the view model processes
                // the code.
                if (!contents.isNullOrBlank()) {
                    fragment.binding.progressBar.visibility = View.VISIBLE
                    fragment.viewModel.processQrCode(contents)
                }
            }
        }
    }

    /**
     * LiveData observer entry point. LiveData calls it on the main thread, so these branches can
     * touch views directly.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> {
                target as MyChatFragment
                value as Boolean?
            }
            // Kind 4 expects a Pair of a success flag and an optional ConversationActive.
            4 -> {
                val fragment = target as ProfessionalForNewChatFragment
                val result = value as Pair<*, *>
                val success = result.first as Boolean
                val conversation = result.second as ConversationActive?
                if (success) {
                    // finished is non-null only when a conversation exists and the fragment still
                    // has an activity to finish. activity?.finish() yields null when activity is
                    // null.
                    val finished = if (conversation != null) {
                        val navController = fragment.navController
                        // connectToChat is cleared on the conversation before it is handed to the
                        // navigation directions.
                        conversation.connectToChat = false
                        val directions = ActionToConversationActivity(conversation)
                        // Navigating only when the current destination declares this action avoids
                        // the exception NavController throws for an unknown action, for example
                        // after a second emission arrives once navigation has already happened.
                        if (navController.currentDestination?.getAction(R.id.action_to_conversation_activity) != null) {
                            navController.navigate(directions)
                        }
                        fragment.activity?.finish()
                    } else {
                        null
                    }
                    // When no existing conversation was opened, a new one is created. This needs
                    // both professionalId and centerId; a null in either reports
                    // onConversationError instead.
                    if (finished == null) {
                        fragment.professionalId?.let { professionalId ->
                            fragment.centerId?.let { centerId ->
                                fragment.viewModel.createConversation(professionalId, centerId)
                            } ?: fragment.onConversationError()
                        } ?: fragment.onConversationError()
                    }
                } else {
                    fragment.onConversationError()
                }
            }
            // Kind 5 handler. It reacts to each CreateNewWorkoutViewModel.UiState subtype in turn;
            // other states change nothing.
            5 -> {
                val fragment = target as VideoCallGroupFragment
                val state = value as CreateNewWorkoutViewModel.UiState
                // A room connection error shows an info dialog whose accept button is handled by
                // CallFinishedListener for this fragment.
                if (state is CreateNewWorkoutViewModel.UiState.RoomConnectionError) {
                    val title = fragment.getString(R.string.txt_ops)
                    val message = fragment.getString(R.string.txt_call_finalized)
                    val buttonText = fragment.getString(R.string.btn_txt_accept)
                    val listener = CallFinishedListener(fragment)
                    val primaryColor = fragment.viewModel.settingsRepository.colors.primaryColor()
                    val dialogData = InfoDialogData(title, message, buttonText, listener, primaryColor)
                    val dialog = InfoDialogFragment()
                    dialog.dialogData = dialogData
                    dialog.show(fragment.childFragmentManager, "ERROR_ROOM_CONNECTION")
                } else if (state is CreateNewWorkoutViewModel.UiState.RoomConnected) {
                    // Once connected, the connecting overlay goes away and the local preview is
                    // mirrored.
                    fragment.binding.layoutConnecting.visibility = View.GONE
                    fragment.binding.localVideoView.setMirror(true)
                } else if (state is CreateNewWorkoutViewModel.UiState.VideoStatus) {
                    // Enabled video uses the filled camera icon tinted with the primary color.
                    // Disabled video uses the alternate icon tinted text_light_gray.
                    val enabled = state.isEnabled
                    val binding = fragment.binding
                    val context = fragment.requireContext()
                    val icon = if (enabled) R.drawable.ic_video_camera else R.drawable.ic_video_camera_content
                    binding.btnVideo.setImageDrawable(ContextCompat.getDrawable(context, icon))
                    fragment.binding.btnVideo.imageTintList = if (enabled) {
                        ColorStateList.valueOf(fragment.viewModel.settingsRepository.colors.primaryColor())
                    } else {
                        ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.text_light_gray))
                    }
                } else if (state is CreateNewWorkoutViewModel.UiState.AudioStatus) {
                    // Same icon and tint rule as the video button, applied to the audio button.
                    val enabled = state.isEnabled
                    val binding = fragment.binding
                    val context = fragment.requireContext()
                    val icon = if (enabled) R.drawable.ic_audio else R.drawable.ic_audio_content
                    binding.btnAudio.setImageDrawable(ContextCompat.getDrawable(context, icon))
                    fragment.binding.btnAudio.imageTintList = if (enabled) {
                        ColorStateList.valueOf(fragment.viewModel.settingsRepository.colors.primaryColor())
                    } else {
                        ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.text_light_gray))
                    }
                } else if (state is CreateNewWorkoutViewModel.UiState.ParticipantsUpdated) {
                    // size is the grid participant count; it drives the first layout decision
                    // before layoutType is consulted.
                    val size = state.gridParticipants.size
                    val mainParticipants = state.mainParticipants
                    val gridParticipants = state.gridParticipants
                    // Two grid participants always use the fixed layout with the extra tile
                    // hidden, whatever layoutType says.
                    if (size == 2) {
                        fragment.binding.layoutExtraParticipant.visibility = View.GONE
                        fragment.showMainParticipants(mainParticipants)
                        fragment.showGridParticipants(gridParticipants)
                    } else {
                        val layoutType = state.layoutType
                        // Exactly three grid participants in GRID_OF_FOUR_PARTICIPANT show the
                        // extra tile. For example, three grid participants with
                        // TWO_OR_MORE_THAN_FOUR skip this branch and take the horizontal list
                        // below.
                        if (gridParticipants.size == 3 &&
                            layoutType == CreateNewWorkoutViewModel.LayoutType.GRID_OF_FOUR_PARTICIPANT
                        ) {
                            fragment.binding.layoutExtraParticipant.visibility = View.VISIBLE
                            fragment.showMainParticipants(mainParticipants)
                            fragment.showGridParticipants(gridParticipants)
                        } else if (gridParticipants.size >= 3 &&
                            layoutType == CreateNewWorkoutViewModel.LayoutType.TWO_OR_MORE_THAN_FOUR
                        ) {
                            // Three or more participants in TWO_OR_MORE_THAN_FOUR replace the grid
                            // with the horizontal rvParticipants list.
                            fragment.binding.layoutGrid.visibility = View.GONE
                            fragment.showMainParticipants(mainParticipants)
                            // When an adapter already exists, its list is refilled in place and a
                            // full refresh is posted 200 ms later on the main looper. The let
                            // block returns Unit, so updated is null only when there was no
                            // adapter.
                            val updated = fragment.participantsAdapter?.let { adapter ->
                                val participants = adapter.participants
                                participants.clear()
                                participants.addAll(gridParticipants)
                                Handler(Looper.getMainLooper()).postDelayed({ adapter.notifyDataSetChanged() }, 200L)
                                Unit
                            }
                            // On the first update, the horizontal layout manager and a new
                            // ParticipantsAdapter are created. The adapter is kept on the fragment
                            // so later updates reuse it.
                            if (updated == null) {
                                val binding = fragment.binding
                                binding.rvParticipants.layoutManager = LinearLayoutManager(
                                    fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false
                                )
                                val adapter = ParticipantsAdapter(
                                    gridParticipants,
                                    fragment.viewModel.settingsRepository.colors.primaryColor(),
                                    fragment.viewModel.settingsRepository.colors.secondaryColor()
                                )
                                fragment.participantsAdapter = adapter
                                fragment.binding.rvParticipants.adapter = adapter
                            }
                            fragment.binding.rvParticipants.visibility = View.VISIBLE
                        } else if (gridParticipants.isEmpty()) {
                            // An empty grid ends the call. Other combinations, such as one
                            // participant, or three or more with a layout type that matches no
                            // branch, leave the views unchanged.
                            fragment.finishCall()
                        }
                    }
                }
            }
            8 -> {
                // Kind 8 handler. It first detaches card.weightObserver from currentWeight, so
                // that observer receives no later values and this card is filled once.
                val card = target as WeightCard
                val data = value as CurrentWeightData?
                card.viewModel.currentWeight.removeObserver(card.weightObserver)
                val centerRepository = card.centerRepository
                if (data != null) {
                    card.binding.progressBar.visibility = View.GONE
                    // Weight, fat mass and muscle mass are each passed through roundToDecimal with
                    // 1 before being shown.
                    card.binding.layoutWeight.tvWeight.text = androidx.activity.roundToDecimal(data.weight, 1)
                    card.binding.layoutWeight.tvFatMass.text = androidx.activity.roundToDecimal(data.massFat, 1)
                    card.binding.layoutWeight.tvMuscleMass.text = androidx.activity.roundToDecimal(data.massMuscle, 1)
                    // The scale-connect layout appears only when the center permission
                    // isActiveBtScale is set, in both the data and no-data branches.
                    if (centerRepository.getCenterData().centerPermission.isActiveBtScale) {
                        card.binding.layoutConnectScale.root.visibility = View.VISIBLE
                    }
                    card.binding.layoutWeight.layoutValues.visibility = View.VISIBLE
                } else {
                    // With no weight data, the values block is hidden. Without scale permission,
                    // the owning MainDiaryFragment removes the WEIGHT component entirely.
                    card.binding.progressBar.visibility = View.GONE
                    card.binding.layoutWeight.layoutValues.visibility = View.GONE
                    if (centerRepository.getCenterData().centerPermission.isActiveBtScale) {
                        card.binding.layoutConnectScale.root.visibility = View.VISIBLE
                    } else {
                        (card.owner as MainDiaryFragment).hideComponent(DiaryComponentEnum.WEIGHT)
                    }
                }
            }
            // Kind 9 handler. It hides the loading layout, then either shows the poll dialog
            // matching the item's typePoll or continues without a poll.
            9 -> {
                val fragment = target as MainDiaryFragment
                val item = value as PollDataItem?
                fragment.binding.layoutLoading.visibility = View.GONE
                if (item != null) {
                    val typePoll = item.typePoll
                    // Routing by typePoll: 0 opens the custom poll dialog, 35 the center poll
                    // dialog, and 32 or 33 the class poll dialog. Any other value continues
                    // without a poll. For example, 33 passes the != 0 and != 35 checks and then
                    // matches 33.
                    if (typePoll != 0) {
                        if (typePoll != 35) {
                            if (typePoll != 32 && typePoll != 33) {
                                fragment.continueWithoutPoll()
                            } else {
                                // Each dialog receives a ResultPollData carrying answered, skipped
                                // and closed callbacks bound to this fragment, so every way out of
                                // the dialog reports back to it.
                                val data = ResultPollData(
                                    item,
                                    ClassPollAnsweredCallback(fragment),
                                    ClassPollSkippedCallback(fragment),
                                    ClassPollClosedCallback(fragment)
                                )
                                val timeZone = fragment.viewModel.settingsRepository.timeZone()
                                val dialog = ClassPollDialog()
                                dialog.pollData = data
                                // The class poll dialog also gets the settings time zone; the
                                // center poll dialog gets the center name instead.
                                dialog.timeZone = timeZone
                                dialog.show(fragment.childFragmentManager, "TODAY_CLASS_OR_ATTENTION_RECEIVED_POLL")
                            }
                        } else {
                            val data = ResultPollData(
                                item,
                                CenterPollAnsweredCallback(fragment),
                                CenterPollSkippedCallback(fragment),
                                CenterPollClosedCallback(fragment)
                            )
                            val centerName = fragment.viewModel.centerRepository.centerName()
                            val dialog = CenterPollDialog()
                            dialog.pollData = data
                            dialog.centerName = centerName
                            dialog.show(fragment.childFragmentManager, "OUR_CENTER")
                        }
                    } else {
                        val data = ResultPollData(
                            item,
                            CustomPollAnsweredCallback(fragment),
                            CustomPollSkippedCallback(fragment),
                            CustomPollClosedCallback(fragment)
                        )
                        val dialog = CustomPollDialog()
                        dialog.pollData = data
                        dialog.show(fragment.childFragmentManager, "CUSTOM_POLL_FRAGMENT")
                    }
                } else {
                    // A null poll item is handled the same way as an unknown poll type.
                    fragment.continueWithoutPoll()
                }
            }
            // Kind 10 handler. The progress bar is hidden first; a null DietViewData only shows a
            // long toast.
            10 -> {
                val fragment = target as DietFragment
                val data = value as DietViewData?
                fragment.binding.progressBar.visibility = View.GONE
                if (data != null) {
                    val menuDiet = data.menuDiet
                    if (menuDiet != null) {
                        val observation = menuDiet.observation
                        // Observations are present: enable the button. Empty or null: hide it. The
                        // click listener below is attached in both cases, with ViewClickAction
                        // kind 7 carrying the observation text.
                        if (!observation.isNullOrEmpty()) {
                            fragment.binding.btnObservation.isEnabled = true
                        } else {
                            fragment.binding.btnObservation.visibility = View.INVISIBLE
                        }
                        fragment.binding.btnObservation.setOnClickListener(ViewClickAction(7, observation, fragment))
                        // dietPosition 0 selects the workout diet and any other value the rest
                        // diet. The same number selects the tab further down.
                        val diet = if (data.dietPosition == 0) {
                            menuDiet.workoutDiet
                        } else {
                            menuDiet.restDiet
                        }
                        val selectedIntakes = fragment.selectedIntakes
                        // selectedIntakes is cleared before the adapter receives it, so selections
                        // from a previous diet do not carry over.
                        selectedIntakes.clear()
                        val intakes = diet.intakes
                        val date = menuDiet.date
                        // Both sides go through the yyyy-MM-dd pattern, so today's time of day is
                        // stripped. Equal millisecond values mean the same calendar day in the
                        // default time zone. parse throws ParseException for a date string that
                        // does not match the pattern.
                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val isToday = format.parse(date).time ==
                            format.parse(format.format(Calendar.getInstance().time)).time
                        val adapter = DietAdapter(
                            intakes, isToday, fragment, selectedIntakes,
                            fragment.viewModel.settingsRepository.colors.primaryColor(),
                            fragment.viewModel.settingsRepository.colors.secondaryColor()
                        )
                        // The adapter is kept on the fragment as well as bound to rvIntakes.
                        fragment.dietAdapter = adapter
                        fragment.binding.rvIntakes.adapter = adapter
                        fragment.showDietSummary(diet)
                        fragment.binding.rvIntakes.visibility = View.VISIBLE
                    }
                    val binding = fragment.binding
                    // Tab selection runs even when menuDiet is null, so the tab still reflects
                    // dietPosition.
                    val dietPosition = data.dietPosition
                    val tabLayout = binding.tabLayout
                    tabLayout.selectTab(tabLayout.getTabAt(dietPosition), true)
                    // The listener is added after the programmatic selectTab, so that selection is
                    // not delivered to DietTabListener.
                    fragment.binding.tabLayout.addOnTabSelectedListener(DietTabListener(fragment))
                } else {
                    Toast.makeText(fragment.context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
                }
            }
            // Kind 11 handler. It decides whether to open the diet generator, show the no-diet
            // message or open the diet screen.
            11 -> {
                val fragment = target as DietLOPDFragment
                val data = value as DietTodayData?
                if (data != null) {
                    val codeError = data.codeError
                    // Codes 6004 and 6005 lead to the generator only when the navigation args
                    // allow it; otherwise the no-diet message is shown with the progress bar
                    // hidden.
                    if (codeError == 6004 || codeError == 6005) {
                        if (fragment.args.allowGenerateDiet) {
                            val navController = fragment.navController
                            val bundle = Bundle()
                            // Guarded like the other navigations: navigate only when the current
                            // destination declares this action.
                            if (navController.currentDestination?.getAction(R.id.action_to_generate_diet) != null) {
                                navController.navigate(R.id.action_to_generate_diet, bundle)
                            }
                        } else {
                            fragment.binding.progressBar.visibility = View.GONE
                            fragment.showNoDiet(
                                fragment.getString(R.string.txt_not_diet),
                                fragment.getString(R.string.txt_contract_diet_message)
                            )
                        }
                    } else {
                        // Any other code opens the diet screen, again only when the current
                        // destination declares the action.
                        val navController = fragment.navController
                        if (navController.currentDestination?.getAction(R.id.action_to_dietFragment) != null) {
                            val bundle = Bundle()
                            if (Parcelable::class.java.isAssignableFrom(DietViewData::class.java)) {
                                bundle.putParcelable("dietDay", null)
                            } else if (Serializable::class.java.isAssignableFrom(DietViewData::class.java)) {
                                bundle.putSerializable("dietDay", null)
                            }
                            navController.navigate(R.id.action_to_dietFragment, bundle)
                        }
                    }
                } else {
                    // A null result shows the same no-diet message as the disallowed-generator
                    // case.
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.showNoDiet(
                        fragment.getString(R.string.txt_not_diet),
                        fragment.getString(R.string.txt_contract_diet_message)
                    )
                }
            }
            // Kind 12 handler. Existing weight data fills the weight field via roundToDecimal with
            // 1.
            12 -> {
                val fragment = target as GenerateDietFragment
                val data = value as CurrentWeightData?
                fragment.binding.progressBar.visibility = View.GONE
                if (data != null) {
                    val weight = androidx.activity.roundToDecimal(data.weight, 1)
                    fragment.binding.etWeight.setText(weight)
                } else {
                    // Without data, the field hint becomes the weight label, a space, and the
                    // regional kilograms text.
                    fragment.binding.tilWeight.hint = String.format(
                        "%s %s",
                        fragment.getString(R.string.txt_weight),
                        fragment.viewModel.settingsRepository.getRegionalSettings().kilogramsText
                    )
                }
            }
            // Kind 13 expects a Pair whose first element is a BasculeStatus. Branching is on the
            // enum ordinal: 0 starts a measurement, 1 shows the second element as WeightData, 2
            // shows a scale error, and any other ordinal does nothing. Reordering the enum
            // constants changes this routing.
            13 -> {
                val fragment = target as WeighFragment
                val result = value as Pair<*, *>
                when ((result.first as BasculeStatus).ordinal) {
                    0 -> fragment.viewModel.startMeasurement()
                    1 -> fragment.showWeightData(result.second as WeightData)
                    2 -> fragment.showScaleError()
                }
            }
            // Kind 14 handler. Only true shows the health-test snackbar; false leaves it as it is.
            14 -> {
                val activity = target as HealthTestActivity
                val show = value as Boolean
                if (show) {
                    // Snackbar colors come from settingsRepository before the buttons are wired.
                    activity.binding.snackbarHealthTest.setPrimaryColor(
                        activity.viewModel.settingsRepository.colors.primaryColor()
                    )
                    activity.binding.snackbarHealthTest.setSecondaryColor(
                        activity.viewModel.settingsRepository.colors.secondaryColor()
                    )
                    // The action, more-info and close buttons use three different click classes
                    // with kinds 11, 13 and 10, each bound to this activity.
                    activity.binding.snackbarHealthTest.btnAction.setOnClickListener(ClickHandler(11, activity))
                    activity.binding.snackbarHealthTest.btnMoreInfo.setOnClickListener(ClickListener(13, activity))
                    activity.binding.snackbarHealthTest.btnClose.setOnClickListener(ClickCallback(10, activity))
                    // Each test type sets its own title. The description comes from the navigation
                    // arguments when non-null, otherwise from that type's default explanation.
                    // Types without a branch keep the current texts.
                    when (activity.args.healthTestArguments.typeHealthTest) {
                        ProfileTabCustomizationType.MEASUREMENTS -> {
                            activity.binding.snackbarHealthTest.tvTitle.text =
                                activity.getString(R.string.txt_measurements_snack_title)
                            activity.binding.snackbarHealthTest.tvDescription.text =
                                activity.args.healthTestArguments.description
                                    ?: activity.getString(R.string.txt_explanation_measurements_test)
                        }
                        ProfileTabCustomizationType.ROCKPORT_TEST -> {
                            activity.binding.snackbarHealthTest.tvTitle.text =
                                activity.getString(R.string.txt_rockport_snack_title)
                            activity.binding.snackbarHealthTest.tvDescription.text =
                                activity.args.healthTestArguments.description
                                    ?: activity.getString(R.string.txt_explanation_rockport_test)
                        }
                        ProfileTabCustomizationType.COOPER_TEST -> {
                            activity.binding.snackbarHealthTest.tvTitle.text =
                                activity.getString(R.string.txt_cooper_snack_title)
                            activity.binding.snackbarHealthTest.tvDescription.text =
                                activity.args.healthTestArguments.description
                                    ?: activity.getString(R.string.txt_explanation_cooper_test)
                        }
                        ProfileTabCustomizationType.FLEXIBILITY_TEST -> {
                            activity.binding.snackbarHealthTest.tvTitle.text =
                                activity.getString(R.string.txt_flexibility_snack_title)
                            activity.binding.snackbarHealthTest.tvDescription.text =
                                activity.args.healthTestArguments.description
                                    ?: activity.getString(R.string.txt_explanation_flexibility_test)
                        }
                        ProfileTabCustomizationType.VO2_MAX_TEST -> {
                            activity.binding.snackbarHealthTest.tvTitle.text =
                                activity.getString(R.string.txt_vo2_snack_title)
                            activity.binding.snackbarHealthTest.tvDescription.text =
                                activity.args.healthTestArguments.description
                                    ?: activity.getString(R.string.txt_explanation_vo2_test)
                        }
                        ProfileTabCustomizationType.ONE_RM_TEST -> {
                            activity.binding.snackbarHealthTest.tvTitle.text =
                                activity.getString(R.string.txt_strength_snack_title)
                            activity.binding.snackbarHealthTest.tvDescription.text =
                                activity.args.healthTestArguments.description
                                    ?: activity.getString(R.string.txt_explanation_strength_test)
                        }
                        ProfileTabCustomizationType.BLOOD_PRESSURE -> {
                            activity.binding.snackbarHealthTest.tvTitle.text =
                                activity.getString(R.string.txt_blood_pressure_snack_title)
                            activity.binding.snackbarHealthTest.tvDescription.text =
                                activity.args.healthTestArguments.description
                                    ?: activity.getString(R.string.txt_explanation_blood_pressure_test)
                        }
                        else -> {}
                    }
                    val root = activity.binding.snackbarHealthTest.root
                    // The snackbar slides up from the bottom while being made visible.
                    root.startAnimation(AnimationUtils.loadAnimation(root.context, R.anim.anim_bottom_up))
                    root.visibility = View.VISIBLE
                }
            }
            // Kind 15 handler. A null CooperTestResult only shows a long toast after the progress
            // bar is hidden.
            15 -> {
                val fragment = target as CooperTestFragment
                val result = value as CooperTestResult?
                fragment.binding.progressBar.visibility = View.GONE
                if (result != null) {
                    val args = fragment.args
                    val testData = result.testData
                    // The header is flagged empty when the test list has no entries and carries
                    // the result's chart data.
                    val isEmpty = testData.tests.isEmpty()
                    val header = HeaderTestData(args.title, fragment, isEmpty, result.chartData)
                    val binding = fragment.binding
                    // Imperial-unit usage and the alternative meters text are passed to the
                    // adapter for distance display.
                    val usesImperialUnits = fragment.viewModel.usesImperialUnits()
                    val metersText = fragment.viewModel.settingsRepository.getRegionalSettings().metersTextAlternative
                    binding.rvCooperTest.adapter = CooperTestAdapter(header, testData, usesImperialUnits, metersText)
                    val list = fragment.binding.rvCooperTest
                    list.startAnimation(AnimationUtils.loadAnimation(list.context, R.anim.anim_fade_in))
                    list.visibility = View.VISIBLE
                } else {
                    Toast.makeText(fragment.context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
                }
            }
            // Kind 16 handler. The adapter is built and the list faded in even when tests is null;
            // the header's empty flag is the only difference.
            16 -> {
                val fragment = target as NutritionalAnalysisFragment
                val tests = value as DownloadTestData?
                fragment.binding.progressBar.visibility = View.GONE
                val args = fragment.args
                val isEmpty = tests.isNullOrEmpty()
                // This header carries no chart data.
                val header = HeaderTestData(args.title, fragment, isEmpty, null)
                val binding = fragment.binding
                binding.rvNutritionalAnalysis.adapter =
                    DownloadTestAdapter(header, tests, NutritionalAnalysisListener(fragment), binding.mainColor)
                val list = fragment.binding.rvNutritionalAnalysis
                list.startAnimation(AnimationUtils.loadAnimation(list.context, R.anim.anim_fade_in))
                list.visibility = View.VISIBLE
            }
            // Kind 17 handler. Value is a nullable Pair of a WeightDataDetailsType and ChartData.
            17 -> {
                val fragment = target as WeigingHistoryFragment
                val result = value as Pair<*, *>?
                val adapter = fragment.selectedMeasure
                // selectedMeasure holds the history adapter. Null means this is the first load,
                // which builds the adapter even for a null result.
                if (adapter == null) {
                    val settings = fragment.getViewModel().repository.settings.get()
                    val args = fragment.navArgs
                    // A null result yields an empty header state, an empty list and the WEIGHT
                    // type.
                    val isEmpty = result == null
                    val chartData = if (result != null) result.second as ChartData? else null
                    val header = HeaderTestHolder(args.title, isEmpty, fragment)
                    val listData = ArrayList<WeightUnitData>()
                    if (result != null) {
                        // The list rows come from the view model's weights, not from the emitted
                        // pair.
                        listData.addAll(fragment.getViewModel().weights)
                    }
                    val type = result?.first as WeightDataDetailsType? ?: WeightDataDetailsType.WEIGHT
                    val lineData = if (result != null) result.second as ChartData? else null
                    val positionListener = fragment.deleteDialogListener
                    val binding = fragment.binding
                    val newAdapter = WeightHistoryAdapter(
                        listData, type, header, lineData, positionListener, settings, fragment.getViewModel().mainColor
                    )
                    // The new adapter is stored in selectedMeasure so later emissions take the
                    // in-place update path.
                    fragment.selectedMeasure = newAdapter
                    fragment.binding.recycler.adapter = newAdapter
                    fragment.binding.loading.visibility = View.GONE
                    fragment.binding.recycler.visibility = View.VISIBLE
                } else if (result != null) {
                    // Later loads update the existing adapter in place and refresh it fully. A
                    // null result on a later load leaves the screen unchanged.
                    val type = result.first as WeightDataDetailsType
                    val lineData = result.second as ChartData
                    val listData = fragment.getViewModel().weights
                    adapter.type = type
                    adapter.chartData = lineData
                    // weightList is cleared and refilled from the view model, so the adapter keeps
                    // its own list instance.
                    adapter.weightList.clear()
                    adapter.weightList.addAll(listData)
                    adapter.notifyDataSetChanged()
                    fragment.binding.loading.visibility = View.GONE
                    fragment.binding.recycler.visibility = View.VISIBLE
                }
            }
            // Kind 18 handler. The progress bar is hidden and the content faded in on both success
            // and failure; failure also shows a toast.
            18 -> {
                val fragment = target as InductionAssistantListFragment
                val tasks = value as OnBoardingTaskList?
                if (tasks != null) {
                    // The task list is converted to an array before being passed to showTasks.
                    fragment.showTasks(tasks.toTypedArray())
                } else {
                    Toast.makeText(fragment.context, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
                }
                fragment.binding.progressBar.visibility = View.GONE
                val view = fragment.binding.layoutContent
                view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.anim_fade_in))
                view.visibility = View.VISIBLE
            }
            19 -> onBookingsLoaded(value)
            // Kind 21 handler. A non-null country code shows its dial prefix; null leaves the
            // current text.
            21 -> {
                val fragment = target as ResetPasswordNavigator
                val code = value as CountryPhoneCode?
                if (code != null) {
                    fragment.binding.tvCountryCode.text = code.codeDial
                }
            }
            // Kind 22 handler. Value is a string resource id: non-null dismisses pagerAdapter and
            // shows that string as the email error, null clears the error.
            22 -> {
                val fragment = target as ResetPasswordFragment
                val error = value as Int?
                if (error != null) {
                    fragment.pagerAdapter.dismiss()
                    fragment.binding.form.emailLayout.error = fragment.getString(error)
                } else {
                    fragment.binding.form.emailLayout.error = null
                }
            }
            // Kind 23 handler. True runs the fragment's pendingAction if one is set; false shows a
            // toast.
            23 -> {
                val fragment = target as AppFitFragment
                val result = value as Boolean
                if (result) {
                    fragment.pendingAction?.invoke()
                } else {
                    Toast.makeText(fragment.context, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
                }
            }
            25 -> onInductionFormResult(value)
            26 -> onLanguageListLoaded(value)
            27 -> onPasswordUpdateResult(value)
            // Any kind not listed above, 20 and 24 included, reaches onReservationsLoaded.
            28 -> onShopProductLoaded(value)
            else -> onReservationsLoaded(value)
        }
    }

    /**
     * Implements SignalR's Action1 so the same object can be registered as a hub message handler.
     * target must be a ChatHubConnection for any kind.
     */
    override fun invoke(value: Any?) {
        // Every kind is treated as a chat hub message. The message text is not used, and the
        // listener is only notified.
        when (kind) {
            else -> {
                val connection = target as ChatHubConnection
                value as String?
                connection.listener?.onMessageReceived()
            }
        }
    }
}
