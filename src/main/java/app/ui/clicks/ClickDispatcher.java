/*
 * Routes a view click to one of 29 actions on a single captured object, chosen by an integer fixed
 * at construction. The constructor stores the id and the target, and onClick switches on the id,
 * casts the target to the type that id expects, checks it is non-null and runs that action. Most
 * cases close a dialog or screen, forward the click to a listener, or start a coroutine in a view
 * model's scope. No state is shared between cases or between clicks beyond the two final fields.
 */
package app.ui.clicks;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;

import loading.LoadingUtil;

import com.proyecto.easyfitmx.R;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.components.VideoCallComponent;
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment;
import com.zalnerix.common.entities.api.login.Account;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.historical.HistoricalSession;
import com.zalnerix.common.entities.api.training.series.BraroVia;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData;
import com.zalnerix.common.ui.activities.WebViewActivity;
import com.zalnerix.commonfunctions.ui.EditImageActivity;
import com.zalnerix.diet.ui.fragments.DietLOPDFragment;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.healthtest.ui.activities.HealthTestActivity;
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment;
import com.zalnerix.login.fragment.AccountSelectorFragment;
import com.zalnerix.login.fragment.ResetPasswordFragment;
import com.zalnerix.login.fragment.StepsDateBirthdayFragment;
import com.zalnerix.login.fragment.StepsGenderFragment;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.settings.ui.DataDownloadSettingsFragment;
import com.zalnerix.shop.ui.fragments.ShopProductFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment;
import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceActivityDetailFragment;

import choice.ChoiceDialogFragment;

import app.healthtest.adapters.HeaderViewHolder;
import listeners.InductionFinishedListener;
import databinding.AddOrReplaceSportBinding;
import inductionassistant.InductionAssistantListBinding;
import vo2.Vo2HeaderData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import shopbinding.ShopProductBinding;
import editimage.EditImageBinding;
import session.SessionController;
import shortcuts.BookingWorkoutViewModel;
import shortcuts.ShopShortcutFragment;
import kotlin.jvm.internal.Intrinsics;
import shopproduct.LoadShopProductRoutine;
import shopproduct.ShopProductViewModel;
import shortcuts.ShopShortcutBinding;
import sessions.HistoricalSessionsHolder;
import questionnairebinding.FragmentQuestionnaireBinding;
import sorting.AlphabeticalSortFragment;
import actiondialog.ActionDialogFragment;
import viewmodel.AccountViewModel;
import dialogs.InfoDataDialogFragment;
import dialogs.OptionsDialogFragment;
import dialogs.SelectionDialogFragment;
import addreplace.AddOrReplaceSportViewModel;
import addreplace.ReplaceExerciseRoutine;
import addreplace.UpdateSerieRoutine;

import java.util.ArrayList;
import java.util.Calendar;

/** Click listener that runs one of several actions on a captured target, chosen by id. */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the action in onClick: 0 to 28 each have their own case, and any other value,
     * negatives included, falls to the default add-or-replace case.
     */
    public final int id;

    /**
     * The object the chosen case acts on; its runtime type must match what that id's case casts
     * to, or the click ends in a ClassCastException.
     */
    public final Object target;

    /**
     * Neither value is checked here, so a bad pairing of id and target only shows at the first
     * click.
     */
    public ClickDispatcher(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    /**
     * Each case first runs a Kotlin non-null check on the cast target, so a null target fails with
     * an IllegalArgumentException before any action runs.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Object target = this.target;
        // Every case ends in a return or a throw, so no case falls through into the next.
        switch (id) {
            case 0:
                BottomBarSendMessageComponent bottomBarSendMessageComponent = (BottomBarSendMessageComponent) target;
                int bottomBarInit = BottomBarSendMessageComponent.CLASS_INIT;
                Intrinsics.checkNotNullParameter(bottomBarSendMessageComponent, "this$0");
                // The component's own send handling runs before the listener, and it still runs
                // when no listener is set.
                bottomBarSendMessageComponent.onSendPressed();
                BottomBarSendMessageComponent.Listener sendListener = bottomBarSendMessageComponent.listener;
                if (sendListener != null) {
                    sendListener.onSendMessage();
                    return;
                }
                return;
            case 1:
                VideoCallComponent.Config config = (VideoCallComponent.Config) target;
                int videoCallInit = VideoCallComponent.CLASS_INIT;
                Intrinsics.checkNotNullParameter(config, "$config");
                // Hands the config's own data back to its callback, so the callback receives
                // whatever data was stored with it.
                config.callback.invoke(config.data);
                return;
            case 2:
                VideoCallGroupFragment videoCallGroupFragment = (VideoCallGroupFragment) target;
                int videoCallGroupInit = VideoCallGroupFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(videoCallGroupFragment, "this$0");
                // Only asks the view model to leave the call; any screen change is left to
                // whatever observes that view model.
                videoCallGroupFragment.getViewModel().leaveCall();
                return;
            case 3:
                int sessionInit = SessionController.CLASS_INIT;
                Intrinsics.checkNotNullParameter((SessionController) target, "this$0");
                throw null;
            case 4:
                OptionsDialogFragment optionsDialogFragment = (OptionsDialogFragment) target;
                int optionsInit = OptionsDialogFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(optionsDialogFragment, "this$0");
                // Closes the options dialog with no listener callback, unlike case 5.
                optionsDialogFragment.dismiss();
                return;
            case 5:
                SelectionDialogFragment selectionDialogFragment = (SelectionDialogFragment) target;
                int selectionInit = SelectionDialogFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(selectionDialogFragment, "this$0");
                // Dismissal comes first, then onClosed is reported only if both the config and its
                // listener are set; when either is null the dialog just closes.
                selectionDialogFragment.dismiss();
                SelectionDialogFragment.Config selectionConfig = selectionDialogFragment.config;
                if (selectionConfig != null) {
                    SelectionDialogFragment.Listener selectionListener = selectionConfig.listener;
                    if (selectionListener != null) {
                        selectionListener.onClosed();
                        return;
                    }
                    return;
                }
                return;
            case 6:
                WebViewActivity webViewActivity = (WebViewActivity) target;
                int webViewInit = WebViewActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                // Closing the web view ends the whole activity, not just a page inside it.
                webViewActivity.finish();
                return;
            case 7:
                EditImageActivity editImageActivity = (EditImageActivity) target;
                int editImageInit = EditImageActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(editImageActivity, "this$0");
                EditImageBinding editImageBinding = editImageActivity.binding;
                if (editImageBinding != null) {
                    // Turns the crop view's image by 90 on every click; a binding that is not yet
                    // set raises Kotlin's uninitialized-property error instead.
                    editImageBinding.cropImageView.rotateImage(90);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 8:
                BookingWorkoutViewModel bookingWorkoutViewModel = (BookingWorkoutViewModel) target;
                Intrinsics.checkNotNullParameter(bookingWorkoutViewModel, "this$0");
                // Navigates through the view model's NavController to the nav_to_qr destination
                // with no arguments.
                bookingWorkoutViewModel.navController.navigate(R.id.nav_to_qr, null);
                return;
            case 9:
                ShopShortcutFragment shopShortcutFragment = (ShopShortcutFragment) target;
                Intrinsics.checkNotNullParameter(shopShortcutFragment, "this$0");
                ShopShortcutBinding workoutBasicData = shopShortcutFragment.binding;
                if (workoutBasicData != null) {
                    // Sends a broadcast with a fixed action string from the binding's root context
                    // and does not navigate itself, so a receiver registered for that action must
                    // carry it out.
                    workoutBasicData.rootView.getContext().sendBroadcast(new Intent("com.Zaltalin.TgApp.NAV_TO_SHOP"));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 10:
                DietLOPDFragment dietLOPDFragment = (DietLOPDFragment) target;
                int dietLopdInit = DietLOPDFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(dietLOPDFragment, "this$0");
                // getActivity is null once the fragment is detached; then the click does nothing.
                Activity dietActivity = dietLOPDFragment.getActivity();
                if (dietActivity != null) {
                    dietActivity.finish();
                    return;
                }
                return;
            case 11:
                GenerateDietFragment generateDietFragment = (GenerateDietFragment) target;
                int generateDietInit = GenerateDietFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(generateDietFragment, "this$0");
                // All the work of generating the diet happens inside the fragment's generateDiet.
                generateDietFragment.generateDiet();
                return;
            case 12:
                Vo2HeaderData vo2HeaderData = (Vo2HeaderData) target;
                int headerType = HeaderViewHolder.TYPE_HEADER;
                Intrinsics.checkNotNullParameter(vo2HeaderData, "$data");
                // The listener comes from the captured header data, not from a fragment, so each
                // header row reports through its own data.
                vo2HeaderData.listener.onHeaderClicked();
                return;
            case 13:
                HealthTestActivity healthTestActivity = (HealthTestActivity) target;
                int healthTestInit = HealthTestActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(healthTestActivity, "this$0");
                // The close action, and any confirmation it needs, is left to the activity.
                healthTestActivity.onCloseClicked();
                return;
            case 14:
                InductionAssistantListFragment inductionAssistantListFragment = (InductionAssistantListFragment) target;
                int assistantListInit = InductionAssistantListFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(inductionAssistantListFragment, "this$0");
                InductionAssistantListBinding inductionAssistantListBinding = inductionAssistantListFragment.binding;
                if (inductionAssistantListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The snackbar's root view is hidden, not removed, so it can be shown again later.
                View snackbarRoot = inductionAssistantListBinding.snackbarInductionAssistant.getRoot();
                Intrinsics.checkNotNullExpressionValue(snackbarRoot, "binding.snackbarInductionAssistant.root");
                // The slide-down animation starts before the view becomes GONE; the platform still
                // draws a child that has a running animation, so the slide stays visible while the
                // layout stops reserving space for it.
                snackbarRoot.startAnimation(AnimationUtils.loadAnimation(snackbarRoot.getContext(), R.anim.anim_bottom_down));
                snackbarRoot.setVisibility(View.GONE);
                return;
            case 15:
                ActionDialogFragment actionDialogFragment = (ActionDialogFragment) target;
                int actionDialogInit = ActionDialogFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(actionDialogFragment, "this$0");
                // Only dismisses; no result is reported to a caller here.
                actionDialogFragment.dismiss();
                return;
            case 16:
                AccountSelectorFragment accountSelectorFragment = (AccountSelectorFragment) target;
                int accountSelectorInit = AccountSelectorFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(accountSelectorFragment, "this$0");
                Account account = accountSelectorFragment.selectedAccount;
                // With no account selected the button does nothing, so neither the loading view
                // nor the request is started.
                if (account != null) {
                    ((LoadingUtil) accountSelectorFragment.pagerAdapterLazy.getValue()).show();
                    AccountViewModel accountSelectorViewModel = accountSelectorFragment.getAccountViewModel();
                    accountSelectorViewModel.getClass();
                    // selectAccount keeps the account with the session before it asks the server for
                    // it; the centre is stored from the server's answer, as at the log-in.
                    accountSelectorViewModel.selectAccount(account);
                    return;
                }
                return;
            case 17:
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) target;
                int resetPasswordInit = ResetPasswordFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(resetPasswordFragment, "this$0");
                ComponentActivity resetActivity = resetPasswordFragment.getActivity();
                if (resetActivity != null) {
                    // Leaves the reset screen through the activity's back handling, so the same
                    // back-stack rules apply as for the system back key.
                    resetActivity.onBackPressed();
                    return;
                }
                return;
            case 18:
                StepsDateBirthdayFragment stepsDateBirthdayFragment = (StepsDateBirthdayFragment) target;
                int birthdayDefault = StepsDateBirthdayFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(stepsDateBirthdayFragment, "this$0");
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens
                // on today; the month is zero-based in both Calendar and DatePickerDialog, so for
                // example March is passed as 2 without any shift.
                Calendar calendar = Calendar.getInstance();
                // The fragment itself is passed as the date-set listener, so the chosen date comes
                // back through the fragment's onDateSet.
                new DatePickerDialog(stepsDateBirthdayFragment.requireContext(), stepsDateBirthdayFragment, calendar.get(1), calendar.get(2), calendar.get(5)).show();
                return;
            case 19:
                StepsGenderFragment stepsGenderFragment = (StepsGenderFragment) target;
                int genderDefault = StepsGenderFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(stepsGenderFragment, "this$0");
                ComponentActivity genderActivity = stepsGenderFragment.getActivity();
                if (genderActivity != null) {
                    // Goes back to the previous step through the activity's back handling rather
                    // than by popping a fragment directly.
                    genderActivity.onBackPressed();
                    return;
                }
                return;
            case 20:
                InductionFormFragment inductionFormFragment = (InductionFormFragment) target;
                int inductionFormInit = InductionFormFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(inductionFormFragment, "this$0");
                // All five fields start as null and are filled by the setters below; any the
                // dialog needs must be set before show.
                InfoDataModel infoDataModel = new InfoDataModel(null, null, null, null, null);
                infoDataModel.setTitle(inductionFormFragment.getString(R.string.txt_all_ready));
                infoDataModel.setSubtitle(inductionFormFragment.getString(R.string.txt_we_are_done));
                infoDataModel.setMessage(inductionFormFragment.getString(R.string.msg_txt_induction_finished));
                infoDataModel.setTextButton(inductionFormFragment.getString(R.string.btn_txt_yes));
                // The only button runs InductionFinishedListener on this fragment, so what happens
                // after the induction ends is decided there.
                infoDataModel.setListener(new InductionFinishedListener(inductionFormFragment));
                // Both colours are read from the current theme at click time, so a theme change
                // since the screen opened is picked up.
                int primaryColor = inductionFormFragment.getViewModel().getSettingsRepository().getTheme().primaryColor();
                int secondaryColor = inductionFormFragment.getViewModel().getSettingsRepository().getTheme().secondaryColor();
                InfoDataDialogFragment infoDataDialogFragment = new InfoDataDialogFragment();
                infoDataDialogFragment.infoModel = infoDataModel;
                infoDataDialogFragment.primaryColor = primaryColor;
                infoDataDialogFragment.secondaryColor = secondaryColor;
                // The dialog is shown in the child fragment manager with an empty tag, so it lives
                // and dies with this fragment.
                infoDataDialogFragment.show(inductionFormFragment.getChildFragmentManager(), "");
                return;
            case 21:
                QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) target;
                Intrinsics.checkNotNullParameter(questionnaireFragment, "this$0");
                FragmentQuestionnaireBinding questionnaireBinding = questionnaireFragment.binding;
                if (questionnaireBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewPager2 viewPager = questionnaireBinding.content.viewPager;
                // Moves one page forward with a smooth scroll, for example from page 2 to page 3;
                // on the last page ViewPager2 clamps the index, so the pager stays where it is.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                return;
            case 22:
                DataDownloadSettingsFragment dataDownloadSettingsFragment = (DataDownloadSettingsFragment) target;
                int downloadDefaultIndex = DataDownloadSettingsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dataDownloadSettingsFragment, "this$0");
                ComponentActivity downloadActivity = dataDownloadSettingsFragment.getActivity();
                if (downloadActivity != null) {
                    // Leaves the settings screen through the activity's back handling; a detached
                    // fragment makes this a no-op.
                    downloadActivity.onBackPressed();
                    return;
                }
                return;
            case 23:
                AlphabeticalSortFragment alphabeticalSortFragment = (AlphabeticalSortFragment) target;
                int sortInit = AlphabeticalSortFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(alphabeticalSortFragment, "this$0");
                AlphabeticalSortFragment.Listener sortListener = alphabeticalSortFragment.listener;
                if (sortListener != null) {
                    // The listener gets the current selectedSort before the dialog closes, so the
                    // caller sees the choice while the dialog still exists.
                    sortListener.onSortSelected(alphabeticalSortFragment.selectedSort);
                }
                // Dismissal happens whether or not a listener was set.
                alphabeticalSortFragment.dismiss();
                return;
            case 24:
                ShopProductFragment shopProductFragment = (ShopProductFragment) target;
                int shopProductInit = ShopProductFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(shopProductFragment, "this$0");
                ShopProductBinding shopProductBinding = shopProductFragment.binding;
                if (shopProductBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The progress bar is shown before the load is launched, so it is visible for the
                // whole request; hiding it is left to code that sees the result.
                shopProductBinding.progressBar.setVisibility(View.VISIBLE);
                ShopProductViewModel shopProductViewModel = shopProductFragment.getViewModel();
                shopProductViewModel.getClass();
                // The load runs in the view model's scope, so it is cancelled when that view model
                // is cleared rather than when this fragment's view goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(shopProductViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadShopProductRoutine(shopProductViewModel, null));
                return;
            case 25:
                ChoiceDialogFragment choiceDialogFragment = (ChoiceDialogFragment) target;
                int choiceInit = ChoiceDialogFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(choiceDialogFragment, "this$0");
                // Only dismisses the choice dialog; no choice is reported here.
                choiceDialogFragment.dismiss();
                return;
            case 26:
                RegisterActivityLogsInCalendarDetailsFragment registerActivityLogsInCalendarDetailsFragment = (RegisterActivityLogsInCalendarDetailsFragment) target;
                int calendarDetailsInit = RegisterActivityLogsInCalendarDetailsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(registerActivityLogsInCalendarDetailsFragment, "this$0");
                // Validation and saving of the log are both done inside saveActivityLog.
                registerActivityLogsInCalendarDetailsFragment.saveActivityLog();
                return;
            case 27:
                TypeRegisterSportActivityFragment typeRegisterSportActivityFragment = (TypeRegisterSportActivityFragment) target;
                int sportTypeDefaultId = TypeRegisterSportActivityFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(typeRegisterSportActivityFragment, "this$0");
                Activity sportTypeActivity = typeRegisterSportActivityFragment.getActivity();
                if (sportTypeActivity != null) {
                    // Ends the whole activity rather than stepping back to an earlier fragment.
                    sportTypeActivity.finish();
                    return;
                }
                return;
            case 28:
                HistoricalSessionsHolder historicalSessionsHolder = (HistoricalSessionsHolder) target;
                Intrinsics.checkNotNullParameter(historicalSessionsHolder, "this$0");
                ArrayList<HistoricalSession> sessions = historicalSessionsHolder.adapter.sessions;
                // Passes the clicked item together with the adapter's current session list, so the
                // listener sees every session the adapter holds, not just the clicked one.
                historicalSessionsHolder.listener.onSessionsClicked(historicalSessionsHolder.item, sessions);
                return;
            default:
                // Reached for any id other than 0 to 28; it adds or replaces an activity depending
                // on the fragment's args.
                AddOrReplaceActivityDetailFragment addOrReplaceActivityDetailFragment = (AddOrReplaceActivityDetailFragment) target;
                int addOrReplaceInit = AddOrReplaceActivityDetailFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(addOrReplaceActivityDetailFragment, "this$0");
                AddOrReplaceSportBinding addOrReplaceSportBinding = addOrReplaceActivityDetailFragment.binding;
                if (addOrReplaceSportBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View buttonLayout = addOrReplaceSportBinding.layoutButtonAddOrReplace;
                Intrinsics.checkNotNullExpressionValue(buttonLayout, "binding.layoutButtonAddOrReplace");
                // The add-or-replace button slides down and is hidden, and the loading layout is
                // shown below, so the user cannot send a second request while one is running.
                buttonLayout.startAnimation(AnimationUtils.loadAnimation(buttonLayout.getContext(), R.anim.anim_bottom_down));
                buttonLayout.setVisibility(View.GONE);
                // The binding is read again and checked again before each use rather than kept in
                // a local.
                AddOrReplaceSportBinding addOrReplaceSportBinding2 = addOrReplaceActivityDetailFragment.binding;
                if (addOrReplaceSportBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                addOrReplaceSportBinding2.loadingLayout.setVisibility(View.VISIBLE);
                // Mode 0 updates the series with the args' activity and basic data plus the typed
                // observation; any other mode replaces the exercise instead.
                if (addOrReplaceActivityDetailFragment.getArgs().mode == 0) {
                    AddOrReplaceSportViewModel addOrReplaceSportViewModel = addOrReplaceActivityDetailFragment.getViewModel();
                    com.zalnerix.common.entities.api.training.addreplace.Activity newActivity = addOrReplaceActivityDetailFragment.getArgs().activity;
                    AddOrReplaceBasicData addOrReplaceBasicData = addOrReplaceActivityDetailFragment.getArgs().basicData;
                    // braroVia comes from the fragment's own value, not from the args like the
                    // activity and basic data.
                    BraroVia braroVia = (BraroVia) addOrReplaceActivityDetailFragment.braroVia.getValue();
                    AddOrReplaceSportBinding addOrReplaceSportBinding3 = addOrReplaceActivityDetailFragment.binding;
                    if (addOrReplaceSportBinding3 != null) {
                        // The observation is taken as typed, with no trimming, and is sent as the
                        // comment even when empty.
                        String comment = String.valueOf(addOrReplaceSportBinding3.etObservation.getText());
                        addOrReplaceSportViewModel.getClass();
                        Intrinsics.checkNotNullParameter(newActivity, "newActivity");
                        Intrinsics.checkNotNullParameter(addOrReplaceBasicData, "basicData");
                        Intrinsics.checkNotNullParameter(braroVia, "braroVia");
                        // The update runs in the view model's scope, so leaving the screen does
                        // not cancel it unless the view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(addOrReplaceSportViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateSerieRoutine(addOrReplaceSportViewModel, newActivity, addOrReplaceBasicData, braroVia, comment, null));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AddOrReplaceSportViewModel replaceViewModel = addOrReplaceActivityDetailFragment.getViewModel();
                Exercise exercise = addOrReplaceActivityDetailFragment.getArgs().basicData.getExercise();
                int activityId = addOrReplaceActivityDetailFragment.getArgs().activity.getId();
                // A replace needs both the exercise from basicData and the activity id from the
                // args; without an exercise no request is made.
                if (exercise != null) {
                    replaceViewModel.getClass();
                    // Starts the replace with the exercise and the id of the activity it replaces,
                    // in the view model's scope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(replaceViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReplaceExerciseRoutine(replaceViewModel, exercise, activityId, null));
                    return;
                }
                // With no exercise, replaceResult is set straight to null instead of launching a
                // request, so observers of that value still get an answer for this click.
                replaceViewModel.replaceResult.setValue(null);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return;
        }
    }
}
