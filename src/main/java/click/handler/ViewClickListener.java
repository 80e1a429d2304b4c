/*
 * Runs the click action of many different screens from one View.OnClickListener. The constructor
 * stores an integer kind and a target object. onClick switches on kind, casts target to the type
 * that case expects, and runs that screen's action. The actions open a date picker, navigate only
 * after checking the current destination or action, finish or back out of the host activity,
 * launch view-model coroutines, or show selector dialogs. Each case casts target without checking
 * it, so a kind paired with the wrong target type throws ClassCastException, and any kind outside
 * 0 to 27 treats target as a LoadingView.
 */
package click.handler;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

import com.canhub.cropper.CropImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.easyfitmx.R;
import com.zalnerix.calendaritem.WeekSelector;
import com.zalnerix.chat.ui.fragments.VideoCallFragment;
import com.zalnerix.common.component.AddElementButton;
import com.zalnerix.common.entities.api.register.RegisterData;
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.commonfunctions.ui.EditImageActivity;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment;
import com.zalnerix.health.ui.fragments.WeightDetailsFragment;
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment;
import com.zalnerix.login.fragment.ResetPasswordFragment;
import com.zalnerix.login.fragment.StepsDateBirthdayFragment;
import com.zalnerix.login.fragment.StepsHeightFragment;
import com.zalnerix.profile.ui.fragments.AppFitFragment;
import com.zalnerix.questionnaires.ui.fragments.SelectQuestionnairesFragment;
import com.zalnerix.settings.ui.ChangeLanguageFragment;
import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment;
import com.zalnerix.training.selftraining.fragment.SelfTrainingSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseDetailFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceSportDetailFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;

import account.AccountFragment;

import ranges.HeightLimits;

import app.navigation2.SelfTrainingSessionArgs;
import app.training.ExerciseDialogs;
import app.training.adapter.ActivityListAdapter;
import app.training.addreplace.ActivityTypeCallback;
import app.training.addreplace.LoadingView;
import app.training.addreplace.PlaceholderViewHolder;
import app.training.addreplace.StrengthSelectionCallback;

import common.FilterOption;
import common.LogStrings;

import confirm.ConfirmDialogFragment;

import databinding.ExerciseDetailBinding;
import databinding.SearchFilterBinding;
import databinding.SelfTrainingListBinding;
import databinding.TypeRegisterSportBinding;

import diary.BookingTabFragment;
import diary.ServiceStatusFragment;

import diarybinding.ServiceStatusBinding;

import dialogs.DialogContent;
import dialogs.ServiceInfoDialog;
import dialogs.SportSelectorDialog;

import editimage.EditImageBinding;

import enums.IntHashing;

import listeners.ExerciseListener;
import exerciseactions.FilterListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import language.ChangeLanguageCoroutine;
import language.ChangeLanguageViewModel;

import settingsviews.ChangeLanguageBinding;

import bindings.ResetPasswordBinding;
import databinding.FragmentStepsHeightBinding;
import com.zalnerix.login.fragment.StepsHeightFragmentDirections;
import screens.LoginFragment;

import viewmodels.ResetPasswordViewModel;

import loading.LoadingUtil;

import review.ReviewFragment;

import sorting.AlphabeticalSortFragment;
import sorting.SortOrder;

import trainingviewmodel.AddExerciseCoroutine;
import trainingviewmodel.AddOrReplaceExerciseViewModel;
import trainingviewmodel.AddWorkoutCoroutine;
import trainingviewmodel.ValidateExerciseCoroutine;
import viewmodel.WorkoutDetailsViewModel;

import utils.MathUtils;

import videocall.VideoCallArgs;

import videocallviewmodel.VideoCallViewModel;

import workoutdetails.CancelExerciseListener;

import java.util.ArrayList;
import java.util.Calendar;

public final class ViewClickListener implements View.OnClickListener {

  /**
   * The object the chosen action works on. Its runtime type must be the one that the case for kind
   * casts to, or onClick fails on the cast.
   */
  public final Object target;
  /**
   * Fixed when the listener is built. Values 0 to 27 each have their own case, and every other
   * value, negative ones included, reaches the default LoadingView filter branch.
   */
  public final int kind;

  public ViewClickListener(int kind, Object target) {
    this.target = target;
    this.kind = kind;
  }

  /**
   * Only case 26 reads the clicked view, using its id to choose between cancelling and validating
   * an exercise. Every other case ignores which view was clicked.
   */
  @Override
  public final void onClick(View view) {
    // Assigned only in the default branch, from the LoadingView's selectedIndex, and passed to the
    // selector dialog as the entry to preselect.
    int index;
    // kind selects which screen's click action is run on target
    switch (kind) {
      case 0: {
        WeekSelector this$0 = (WeekSelector) target;
        int i = WeekSelector.DEFAULT_VALUE;
        // Each case runs this Kotlin null check on its cast target before any work, so a null
        // target throws here rather than partway through an action.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The picker opens on the date held in calendar, and the day picked goes back into it.
        // Calendar.MONTH is zero-based, as DatePickerDialog expects.
        DatePickerDialog pickerDialog = new DatePickerDialog(this$0.getContext(), (picker, year, month, day) -> this$0.calendar.set(year, month, day), this$0.calendar.get(Calendar.YEAR),
            this$0.calendar.get(Calendar.MONTH), this$0.calendar.get(Calendar.DAY_OF_MONTH));
        // The dialog is shown without being stored, so this listener keeps no handle to dismiss
        // it. The date only reaches the selector through the callback above.
        pickerDialog.show();
        break;
      }
      case 1: {
        VideoCallFragment this$0 = (VideoCallFragment) target;
        int i = VideoCallFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        VideoCallViewModel viewModel = this$0.getViewModel();
        VideoCallArgs args = this$0.getArgs();
        // The args id is null-checked although only the join flag is used. Setting saveJoinEvent
        // to TRUE is the only effect this click has here.
        Intrinsics.checkNotNullParameter(args.id, "id");
        viewModel.saveJoinEvent.setValue(Boolean.TRUE);
        break;
      }
      case 2: {
        ReviewFragment this$0 = (ReviewFragment) target;
        int i = ReviewFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        throw null;
      }
      case 3: {
        AddElementButton.Listener listener = (AddElementButton.Listener) target;
        int i = AddElementButton.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // Forwards the click to the listener given to the add button, without passing the clicked
        // view on.
        listener.onClick();
        break;
      }
      case 4: {
        EditImageActivity this$0 = (EditImageActivity) target;
        int i = EditImageActivity.CLASS_INIT;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EditImageBinding editImageBinding = this$0.binding;
        // The binding field is null until the activity sets it. This check raises Kotlin's
        // uninitialized-property exception naming the field, instead of a bare
        // NullPointerException.
        if (editImageBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        CropImageView cropImageView = editImageBinding.cropImageView;
        // Each click flips the crop view's current image horizontally once more, so a second click
        // turns it back.
        cropImageView.flipImageHorizontally();
        break;
      }
      case 5: {
        ServiceStatusFragment this$0 = (ServiceStatusFragment) target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // With an active scale the click leads to weight registration. Otherwise a dialog explains
        // the service state and asks the user to contact the trainer.
        if (this$0.getViewModel().getUiState().isActiveScale()) {
          NavController navController = this$0.navController;
          Intrinsics.checkNotNullParameter(navController, "<this>");
          NavDestination destination = navController.getCurrentDestination();
          // Navigation happens only while main_diary is the current destination, so a second quick
          // click after the move does not navigate again from another screen.
          if (destination != null && R.id.main_diary == destination.getId()) {
            navController.navigate(R.id.nav_to_register_weight, null);
          }
        } else {
          int i = ServiceInfoDialog.DEFAULT_VALUE;
          // The binding is read and null-checked again before each use in this branch, so every
          // access gets the same uninitialized-property check.
          ServiceStatusBinding binding = this$0.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          String aItsActive = binding.root.getContext().getString(R.string.txt_service_active);
          Intrinsics.checkNotNullExpressionValue(aItsActive, "binding.root.context.get…tring.txt_service_active)");
          ServiceStatusBinding binding2 = this$0.binding;
          if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          String aRecommendationOfTheTrainer = binding2.root.getContext().getString(R.string.txt_contact_traininer_activate);
          Intrinsics.checkNotNullExpressionValue(aRecommendationOfTheTrainer, "binding.root.context.get…ntact_traininer_activate)");
          ServiceStatusBinding binding3 = this$0.binding;
          if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          String aItIsUnderstood = binding3.root.getContext().getString(R.string.btn_txt_it_is_understood);
          MathUtils deviceUtils = new MathUtils();
          ServiceStatusBinding binding4 = this$0.binding;
          if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // The title, message and button texts, a MathUtils instance and the corporate colour
          // resolved to an int are bundled as the dialog's content.
          DialogContent dialogContent = new DialogContent(aItsActive, aRecommendationOfTheTrainer, aItIsUnderstood, deviceUtils, ContextCompat.getColor(binding4.root.getContext(), R.color.corporate_color));
          ServiceInfoDialog dialog = new ServiceInfoDialog();
          // The content is assigned before show, so it is in place when the dialog is displayed.
          dialog.content = dialogContent;
          // The dialog is added to the parent fragment manager with an empty tag.
          dialog.show(this$0.getParentFragmentManager(), "");
        }
        break;
      }
      case 6: {
        BookingTabFragment this$0 = (BookingTabFragment) target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NavController navController = this$0.navController;
        Intrinsics.checkNotNullParameter(navController, "<this>");
        NavDestination destination = navController.getCurrentDestination();
        // The same destination guard as the scale branch, here leading from the diary to timetable
        // booking.
        if (destination != null && R.id.main_diary == destination.getId()) {
          navController.navigate(R.id.nav_to_timetable_booking, null);
        }
        break;
      }
      case 7: {
        Fragment this$0 = (GenerateDietFragment) target;
        int i = GenerateDietFragment.CLASS_INIT;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // getActivity is null while the fragment is detached, so finish runs only when there is a
        // host activity.
        Activity activity = this$0.getActivity();
        if (activity != null) {
          activity.finish();
        }
        break;
      }
      case 8: {
        Fragment this$0 = (ManualRegisterWeightFragment) target;
        int i = ManualRegisterWeightFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The same guarded finish as the diet screen, for the manual weight screen.
        Activity activity = this$0.getActivity();
        if (activity != null) {
          activity.finish();
        }
        break;
      }
      case 9: {
        WeightDetailsFragment this$0 = (WeightDetailsFragment) target;
        int i = WeightDetailsFragment.argsIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NavController navController = this$0.navController;
        // navController must have been assigned before a click, or the uninitialized-property
        // exception is raised.
        if (navController == null) {
          Intrinsics.throwUninitializedPropertyAccessException("navController");
          throw null;
        }
        NavDestination destination = navController.getCurrentDestination();
        // Settings is opened only from the weight details destination, so a repeated click after
        // the move does nothing.
        if (destination != null && R.id.fragment_weight_details == destination.getId()) {
          navController.navigate(R.id.nav_to_settings, null);
        }
        break;
      }
      case 10: {
        Fragment this$0 = (InductionAssistantListFragment) target;
        int i = InductionAssistantListFragment.CLASS_INIT;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Backing out through the activity pops or closes the screen in the same way the system
        // back button would, and nothing happens while the fragment is detached.
        ComponentActivity activity = this$0.getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }
        break;
      }
      case 11: {
        LoginFragment this$0 = (LoginFragment) target;
        int i = LoginFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NavController navController = this$0.navController;
        if (navController == null) {
          Intrinsics.throwUninitializedPropertyAccessException("navController");
          throw null;
        }
        // An empty bundle is passed as the reset-password destination's arguments.
        Bundle bundle = new Bundle();
        NavDestination destination = navController.getCurrentDestination();
        // navigate throws IllegalArgumentException for an action that the current destination
        // lacks. Checking for the action first makes the click do nothing once the login screen
        // has been left.
        if (destination != null && destination.getAction(R.id.action_login_resetPasswordFragment) != null) {
          navController.navigate(R.id.action_login_resetPasswordFragment, bundle);
        }
        // The analytics event is logged on every click, even when the navigation was skipped.
        FirebaseAnalytics.getInstance(this$0.requireContext()).logEvent("Evnt_Btn_Recover_Password", null);
        break;
      }
      case 12: {
        ResetPasswordFragment this$0 = (ResetPasswordFragment) target;
        int i = ResetPasswordFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ResetPasswordViewModel resetPasswordViewModel = this$0.getResetViewModel();
        ResetPasswordBinding resetPasswordBinding = this$0.binding;
        if (resetPasswordBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // String.valueOf turns the field's text into a String, giving the text "null" if getText
        // returns null, and the view model receives that value.
        resetPasswordViewModel.onEmailEntered(String.valueOf(resetPasswordBinding.form.emailInput.getText()));
        break;
      }
      case 13: {
        Fragment this$0 = (StepsDateBirthdayFragment) target;
        int i = StepsDateBirthdayFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ComponentActivity activity = this$0.getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }
        break;
      }
      case 14: {
        StepsHeightFragment this$0 = (StepsHeightFragment) target;
        int i = StepsHeightFragment.UNSET_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
          double heightCM;
          // The centre's unit setting decides whether the feet and inches fields or the centimetre
          // field are read.
          if (this$0.getArgs().getCenterInfo().isImperialMetric()) {
            Object[] arrayOfObject = new Object[2];
            FragmentStepsHeightBinding binding = this$0.binding;
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            String obj = String.valueOf(binding.feetInput.getText());
            // Commas become dots so that a decimal comma parses, minus signs are removed so that
            // "-5" reads as 5, and trim drops surrounding spaces.
            String because = obj.replace(",", ".");
            arrayOfObject[0] = kotlin.text.StringsKt.trim((CharSequence) because.replace("-", "")).toString();
            FragmentStepsHeightBinding binding2 = this$0.binding;
            if (binding2 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            String obj2 = String.valueOf(binding2.inchesInput.getText());
            String because2 = obj2.replace(",", ".");
            arrayOfObject[1] = kotlin.text.StringsKt.trim((CharSequence) because2.replace("-", "")).toString();
            // Feet and inches are parsed separately, and an empty field counts as 0. For example,
            // feet "5" and inches "6" give 5 * 30.48 + 6 * 2.54 = 167.64, which ceil makes 168.
            // feet and inches converted to centimetres
            heightCM = Math.ceil(parseOrZero((String) arrayOfObject[0]) * 30.48
                + parseOrZero((String) arrayOfObject[1]) * 2.54);
          } else {
            FragmentStepsHeightBinding binding = this$0.binding;
            if (binding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }

            String obj = String.valueOf(binding.cmInput.getText());
            String replace = obj.replace(",", ".");
            // The metric text is not trimmed, and an empty value makes parseDouble throw. For
            // example, "172,5" becomes "172.5" and parses to 172.5, while "" or "abc" reach the
            // catch below.
            heightCM = Double.parseDouble(replace.replace("-", ""));
          }

          // The cast truncates, so a metric 172.9 becomes 172. The imperial path has already
          // rounded up with ceil, so its value is whole.
          int heightInt = (int) heightCM;

          HeightLimits heightLimits = this$0.getUserSession().getHeightLimits();
          int min = heightLimits.min;
          int max = heightLimits.max;

          // Both bounds are inclusive. With min 100 and max 250, the values 100 and 250 pass,
          // while 99 and 251 show the height error and nothing is navigated.
          if (heightInt > max || min > heightInt) {
            this$0.showHeightError();
          } else {
            FragmentStepsHeightBinding binding4 = this$0.binding;
            if (binding4 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }

            // All three layouts clear their errors whatever unit was used, so a message left from
            // an earlier failed attempt disappears before moving on.
            binding4.feetLayout.setError(null);
            FragmentStepsHeightBinding binding5 = this$0.binding;
            if (binding5 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }

            binding5.inchesLayout.setError(null);
            FragmentStepsHeightBinding binding6 = this$0.binding;
            if (binding6 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }

            binding6.metricLayout.setError(null);
            NavController navController = this$0.navController;
            if (navController == null) {
              Intrinsics.throwUninitializedPropertyAccessException("navController");
              throw null;
            }

            // The height is written into the RegisterData from the args. That same object and the
            // centre info are then sent to the terms-and-conditions step.
            RegisterData registerData = this$0.getArgs().getRegisterData();
            registerData.setHeight(heightInt);
            Unit unit = Unit.INSTANCE;
            CenterRegisterInfo centerInfo = this$0.getArgs().getCenterInfo();
            Intrinsics.checkNotNullParameter(centerInfo, "centerToken");

            NavDirections action = StepsHeightFragmentDirections.Companion.actionStepsHeightToSignUpTermsConditions(registerData, centerInfo);
            NavDestination destination = navController.getCurrentDestination();
            // The action check keeps navigate from throwing when this screen is no longer the
            // current destination.
            if (destination != null && destination.getAction(R.id.action_steps_height_to_sign_up_terms_conditions) != null) {
              navController.navigate(action);
            }
          }
        } catch (NumberFormatException e) {
          this$0.showHeightError();
        }
        break;
      }
      case 15: {
        AppFitFragment this$0 = (AppFitFragment) target;
        int i = AppFitFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function0<Unit> function0Type = this$0.getCallback();
        // A missing callback makes the click do nothing.
        if (function0Type != null) {
          function0Type.invoke();
        }
        break;
      }
      case 16: {
        AccountFragment this$0 = (AccountFragment) target;
        int i = AccountFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The click runs the fragment's reload.
        this$0.reload();
        break;
      }
      case 17: {
        Fragment this$0 = (SelectQuestionnairesFragment) target;
        int i = SelectQuestionnairesFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ComponentActivity activity = this$0.getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }
        break;
      }
      case 18: {
        ChangeLanguageFragment this$0 = (ChangeLanguageFragment) target;
        int i = ChangeLanguageFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ChangeLanguageBinding binding = this$0.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // The progress bar is shown before launch, which returns at once. The language change then
        // runs in the view model's scope and stops if that scope is cancelled.
        binding.progressBar.setVisibility(View.VISIBLE);
        ChangeLanguageViewModel viewModel = this$0.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangeLanguageCoroutine(viewModel, null));
        break;
      }
      case 19: {
        AlphabeticalSortFragment this$0 = (AlphabeticalSortFragment) target;
        int i = AlphabeticalSortFragment.CLASS_INIT;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The click sets the fragment's sort order to PRICE_ASCENDING.
        this$0.setSortOrder(SortOrder.PRICE_ASCENDING);
        break;
      }
      case 20: {
        DialogFragment this$0 = (ConfirmDialogFragment) target;
        int i = ConfirmDialogFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The click closes the confirmation dialog.
        this$0.dismiss();
        break;
      }
      case 21: {
        TypeRegisterSportActivityFragment this$0 = (TypeRegisterSportActivityFragment) target;
        int i = TypeRegisterSportActivityFragment.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // 13 is stored as the selected position, and the radio buttons are set to match, with
        // activate unchecked and deactivate checked.
        this$0.setSelectedPosition(13);
        TypeRegisterSportBinding binding = this$0.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        binding.layoutActivate.radioButton.setChecked(false);
        TypeRegisterSportBinding binding2 = this$0.binding;
        if (binding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        binding2.layoutDeactivate.radioButton.setChecked(true);
        TypeRegisterSportBinding binding3 = this$0.binding;
        if (binding3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // Next stays disabled only while the selection reads back as -1. It is read through the
        // getter after the store above.
        boolean z = this$0.getSelectedPosition() != -1;
        binding3.nextButton.setEnabled(z);
        break;
      }
      case 22: {
        ActivityListAdapter this$0 = (ActivityListAdapter) target;
        int i = ActivityListAdapter.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The adapter passes the click to its callback without any item data.
        this$0.callback.invoke();
        break;
      }
      case 23: {
        SelfTrainingSessionListFragment this$0 =
            (SelfTrainingSessionListFragment) target;
        int i = SelfTrainingSessionListFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SelfTrainingListBinding selfTrainingListBinding = this$0.binding;
        if (selfTrainingListBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // The empty state is hidden and the loading layout shown before the load starts. The
        // session id comes from the navigation args.
        selfTrainingListBinding.emptyState.setVisibility(View.GONE);
        SelfTrainingListBinding selfTrainingListBinding2 = this$0.binding;
        if (selfTrainingListBinding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        selfTrainingListBinding2.layoutLoading.setVisibility(View.VISIBLE);
        this$0.getViewModel().load(((SelfTrainingSessionArgs) this$0.args.getValue()).getId());
        break;
      }
      case 24: {
        AddOrReplaceExerciseDetailFragment this$0 = (AddOrReplaceExerciseDetailFragment) target;
        int i = AddOrReplaceExerciseDetailFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ExerciseDetailBinding exerciseDetailBinding = this$0.binding;
        if (exerciseDetailBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        exerciseDetailBinding.layoutLoading.setVisibility(View.VISIBLE);
        // Mode 0 adds the chosen exercise to the workout header for the session's day and week.
        // Every other mode replaces the exercise held in workoutData.
        if (this$0.getArgs().mode == 0) {
          AddOrReplaceExerciseViewModel viewModel = this$0.getViewModel();
          int id = this$0.getArgs().exerciseItem.getId();
          int idWorkoutHeader = this$0.getArgs().workoutData.getIdWorkoutHeader();
          int numberDay = this$0.getArgs().workoutData.getSessionDay();
          int numberWeek = this$0.getArgs().workoutData.getSessionWeek();
          BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              new AddWorkoutCoroutine(viewModel, idWorkoutHeader, id, numberDay, numberWeek, null));
        } else {
          AddOrReplaceExerciseViewModel viewModel = this$0.getViewModel();
          Exercise exercise = this$0.getArgs().workoutData.getExercise();
          int id = this$0.getArgs().exerciseItem.getId();
          // Without an exercise to replace there is nothing to send. replaceResult is then set to
          // null at once and no coroutine is launched.
          if (exercise != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new AddExerciseCoroutine(viewModel, exercise, id, null));
          } else {
            viewModel.replaceResult.setValue(null);
            Unit unit = Unit.INSTANCE;
          }
        }
        break;
      }
      case 25: {
        Fragment this$0 = (AddOrReplaceSportDetailFragment) target;
        int i = AddOrReplaceSportDetailFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ComponentActivity activity = this$0.getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }
        break;
      }
      case 26: {
        WorkoutDetailsFragment this$0 = (WorkoutDetailsFragment) target;
        int i = WorkoutDetailsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // This listener serves both buttons. The clicked view's id chooses the action, and any
        // other id does nothing.
        int id = view.getId();
        if (id == R.id.btn_canceled) {
          Context context = this$0.requireContext();
          FragmentManager childFragmentManager = this$0.getChildFragmentManager();
          Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
          // The cancel dialog is shown on the child fragment manager, with a
          // CancelExerciseListener that wraps this fragment to receive its result.
          ExerciseDialogs.showCancelExerciseDialog(context, childFragmentManager, new CancelExerciseListener(this$0));
        } else if (id == R.id.btn_completed) {
          LoadingUtil loadingUtil = this$0.getPagerAdapter();
          // getPagerAdapter can return null. The loading indicator is shown only when one exists,
          // while logging and validation go ahead either way.
          if (loadingUtil != null) {
            loadingUtil.show();
          }
          FirebaseAnalytics.getInstance(this$0.requireContext())
              .logEvent("Evnt_Btn_Flot_EntrenoDetalle_ValidarEjer", null);
          WorkoutDetailsViewModel viewModel = this$0.getViewModel();
          Exercise exercise = this$0.getArgs().getExercise();
          Intrinsics.checkNotNullParameter(exercise, "exercise");
          // The validation coroutine runs in the view model's scope with the exercise from the
          // args, and the click returns at once.
          BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ValidateExerciseCoroutine(viewModel, exercise, null));
        }
        break;
      }
      case 27: {
        ExerciseListener listener = (ExerciseListener) target;
        int i = PlaceholderViewHolder.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(listener, "$actions");
        // The placeholder's click opens the add-exercise flow through the listener given to the
        // view holder.
        listener.openAddExercise();
        break;
      }
      default: {
        LoadingView this$0 = (LoadingView) target;
        int i = LoadingView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Filter types 5 and 7 open a selector built from filterOptions. Type 0 opens one built
        // from a fixed range of three labels. Any other type does nothing.
        int filterType = this$0.searchFilter.getFilterType();
        boolean z = filterType == 5 || filterType == 7;
        View view2 = this$0.itemView;
        index = this$0.selectedIndex;
        FragmentManager fragmentManager = this$0.fragmentManager;
        FilterListener listener = this$0.listener;
        SearchFilterBinding bindingView = this$0.bindingView;
        if (!z) {
          if (filterType == 0) {
            TextView showingExercises = bindingView.titleText;
            Intrinsics.checkNotNullExpressionValue(showingExercises, "bindingView.titleText");
            if (fragmentManager != null) {
              int dialogValue = SportSelectorDialog.DEFAULT_VALUE;
              ArrayList arrayList = new ArrayList();
              // Each int from createRange(3) is mapped to a string resource by labelRes, so the
              // dialog lists the labels in the order of that array.
              int[] iArr = IntHashing.createRange(3);
              for (int i2 : iArr) {
                arrayList.add(view2.getContext().getString(LogStrings.labelRes(i2)));
              }
              // index preselects the entry the holder last recorded, and the dialog is built with
              // a null second argument.
              SportSelectorDialog activityDialog = SportSelectorDialog.Companion.newInstance(index, null, arrayList);
              // The callback receives the title view, the dialog, the filter listener and this
              // holder, so a choice can update the title and notify the listener.
              activityDialog.setListener(new ActivityTypeCallback(showingExercises, activityDialog, listener, this$0));
              // Nothing is shown when fragmentManager is null, so the click is ignored in that
              // case.
              activityDialog.show(fragmentManager, "TAG_SINGLE_SELECTOR_ACTIVITY");
            }
          }
        } else {
          TextView showingExercises = bindingView.titleText;
          Intrinsics.checkNotNullExpressionValue(showingExercises, "bindingView.titleText");
          if (fragmentManager != null) {
            int dialogValue = SportSelectorDialog.DEFAULT_VALUE;
            ArrayList arrayList = new ArrayList();
            // The labels follow the order of the filterOptions list, each one read through its
            // labelRes.
            for (FilterOption filterOption : (ArrayList<FilterOption>) this$0.filterOptions.getValue()) {
              arrayList.add(view2.getContext().getString(filterOption.labelRes));
            }
            SportSelectorDialog dialog = SportSelectorDialog.Companion.newInstance(index, null, arrayList);
            dialog.setListener(new StrengthSelectionCallback(showingExercises, dialog, listener, this$0));
            // This selector uses a different tag from the activity-type one, so the two dialogs
            // can be told apart in the fragment manager.
            dialog.show(fragmentManager, "TAG_SINGLE_SELECTOR_STRENGHT_AND_MOVILITY");
          }
        }
      }
    }
  }

  /**
   * A blank feet or inches field counts as 0 instead of throwing. For example, "" gives 0 and
   * "5.5" gives 5.5, while non-numeric text still throws NumberFormatException to the caller's
   * catch.
   */
  private static double parseOrZero(String text) {
    return text.isEmpty() ? 0 : Double.parseDouble(text);
  }
}
