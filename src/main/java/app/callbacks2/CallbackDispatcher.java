/*
 * Routes LiveData emissions and activity results from several screens through one object. The
 * integer kind, fixed at construction, picks a switch branch, and target is cast to the screen
 * that branch updates. onChanged has one branch for each kind from 0 to 10 and sends every other
 * kind to the workout-details branch. onActivityResult handles 12 and 13 and sends every other
 * kind to the reordered super-serie branch. Each branch checks that its target is non-null, reads
 * late-initialised fields such as binding or navController, then hides loading views, rebuilds
 * adapters, navigates or shows a ResultDialogFragment, while cancel treats the same target as a
 * coroutine Job.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import bookingplaces.BookingPlaceFragment;
import bookingadapters.PlaceReservationAdapter;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import dialogs.ResultDialogFragment;
import kotlin.Pair;
import kotlin.Unit;
import imageviews.ProductBinding;
import app.questionnaire.listeners.InductionAssistantAction;
import com.bumptech.glide.request.target.ViewTarget;
import loading.LoadingUtil;
import bindings.ResetPasswordBinding;
import app.camera.PhotoCropRequest;
import app.training.adapter.SelfTrainingAdapter;
import settingsviews.ChangeLanguageBinding;
import bindings.DeleteAccountSettingsBinding;
import settingsviews.NotificationNoticesBinding;
import shopimage.ProductImageFragment;
import shoplisteners.HideLoadingRunnable;
import shoplisteners.TryAgainCloseListener;
import shoplisteners.TryAgainRetryListener;
import training.adapters.WorkoutDetailsAdapter;
import training.adapters.WorkoutExerciseAdapter;
import databinding.SelfTrainingBinding;
import databinding.SelfTrainingListBinding;
import databinding.WorkoutDetailsBinding;
import kotlin.jvm.internal.Intrinsics;
import viewutils.ViewAnimator;
import app.workout.coroutines.AddExerciseJob;
import app.workout.coroutines.CreateWorkoutSessionViewModel;
import app.workout.coroutines.SeeWorkoutViewModel;
import app.workout.coroutines.UpdateExerciseToSerieSuspend;
import app.workout.coroutines.UpdateReorderedSuperSerieContinuation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.easyfitmx.R;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap;
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.historical.HistoricalSession;
import com.zalnerix.common.entities.api.training.series.BraroViaData;
import com.zalnerix.common.entities.api.training.workout.Execution;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData;
import com.zalnerix.common.entities.uimodel.selftraining.SelfTrainingModel;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.login.fragment.ResetPasswordFragment;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;
import com.zalnerix.settings.ui.ChangeLanguageFragment;
import com.zalnerix.settings.ui.DeleteAccountSettingsFragment;
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment;
import com.zalnerix.shop.ui.fragments.ShopProductFragment;
import com.zalnerix.training.calendar.fragment.CalendarExerciseListDetailsFragment;
import com.zalnerix.training.selftraining.fragment.SelfTrainingFragment;
import com.zalnerix.training.selftraining.fragment.SelfTrainingSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.workout.activities.CreateWorkoutActivity;
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity;
import com.zalnerix.workout.activities.SeeWorkoutActivity;
import com.twilio.conversations.CancellationToken;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Shared callback for several screens; {@code kind} selects which screen's handler runs
 * and {@code target} holds the screen (or job) it acts on.
 */
public final class CallbackDispatcher implements Observer, ActivityResultCallback, CancellationToken {
    /**
     * Set once by the creator and never changed. It must match the runtime type of target, because
     * each branch casts target straight to its screen class and a mismatch ends in
     * ClassCastException. The same value is read by both callbacks, so kind 12 selects
     * CreateWorkoutActivity in onActivityResult but falls to the workout-details default in
     * onChanged.
     */
    public final int kind;

    /**
     * cancel also casts this to Job, and it does so without looking at kind.
     */
    public final Object target;

    /**
     * Stores both values as given with no checks. A null target only fails later, at the branch's
     * non-null check or in cancel.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs for each value an observed LiveData emits and casts that value to the type the kind's
     * branch expects: Boolean for 10, 4 and 3, String for 6, 5 and 1, a Pair for 0. Every branch
     * ends in return, so no case falls through into the next.
     */
    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 10: {
                final SelfTrainingSessionListFragment self = (SelfTrainingSessionListFragment) this.target;
                final Boolean result = (Boolean) value;
                final int DEFAULT_INDEX = SelfTrainingSessionListFragment.DEFAULT_INDEX;
                // checkNotNullParameter fails fast when target is null. The same guard opens every
                // branch of both callbacks.
                Intrinsics.checkNotNullParameter(self, "this$0");
                // A null emission throws here, before either the success or the failure path runs.
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // On success the event is logged and navigation runs only from
                // self_training_list_sessions. The broadcast and finish are each skipped when getActivity()
                // yields null.
                if (result) {
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(self.requireContext());
                    // The event is logged before the destination check, so it is recorded even
                    // when no navigation follows.
                    instance.logEvent("View_Training_Workout02", null);
                    NavController navController = self.navController;
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached. The same pattern guards every late-initialised
                    // field in this class.
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    // Navigation depends on the current destination, so a repeated true emission
                    // after the screen has moved on does not call navigate again.
                    NavDestination entry = navController.getCurrentDestination();
                    if (entry != null && R.id.self_training_list_sessions == entry.getId()) {
                        navController.navigate(R.id.nav_to_training, (Bundle) null);
                    }
                    Context context = self.getActivity();
                    if (context != null) {
                        // getActivity() is read separately for the broadcast and for finish, and
                        // each call is guarded on its own. The broadcast is therefore sent before
                        // the activity finishes.
                        context.sendBroadcast(new Intent("com.Zaltalin.TgApp. CLOSE_ROUTINE_ACTIVITY"));
                    }
                    Activity activity = self.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    // On false the loading layer is hidden and the recycler fades back in, so the
                    // list reappears together with a long generic error toast. No navigation,
                    // broadcast or finish happens on this path.
                    SelfTrainingListBinding binding = self.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.layoutLoading.setVisibility(View.GONE);
                    SelfTrainingListBinding binding1 = self.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View recycler = binding1.recyclerSelfTrainingContent;
                    Intrinsics.checkNotNullExpressionValue(recycler, "binding.recyclerSelfTrainingContent");
                    recycler.startAnimation(AnimationUtils.loadAnimation(recycler.getContext(), R.anim.anim_fade_in));
                    recycler.setVisibility(View.VISIBLE);
                    Toast.makeText(self.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 9: {
                final SelfTrainingFragment self2 = (SelfTrainingFragment) this.target;
                final SelfTrainingModel result2 = (SelfTrainingModel) value;
                final int DEFAULT_INDEX2 = SelfTrainingFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(self2, "this$0");
                SelfTrainingBinding binding2 = self2.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Loading is hidden first in both outcomes. A null model leaves success null and
                // shows the error toast. A non-null model always sets success, even when
                // getContext() is null and the adapter is null.
                binding2.loading.setVisibility(View.GONE);
                final Unit success;
                if (result2 != null) {
                    Context context3 = self2.getContext();
                    SelfTrainingAdapter adapter;
                    if (context3 != null) {
                        FragmentManager childFragmentManager = self2.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        // The primary color is read from the settings repository at the moment the
                        // model arrives and is passed into the new adapter.
                        int primaryColor = self2.getViewModel().settingsRepository.getColors().primaryColor();
                        adapter = new SelfTrainingAdapter(context3, result2, childFragmentManager, self2, primaryColor);
                    } else {
                        adapter = null;
                    }
                    self2.adapter = adapter;
                    SelfTrainingBinding binding3 = self2.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // setAdapter also runs with a null adapter, which clears any list shown
                    // before. The fragment's adapter field is updated to the same value just
                    // above.
                    binding3.recyclerSelfTraining.setAdapter(adapter);
                    SelfTrainingBinding binding4 = self2.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewAnimator.animateVisibility(binding4.recyclerSelfTraining, "binding.recyclerSelfTraining", R.anim.anim_fade_in, 0);
                    success = Unit.INSTANCE;
                } else {
                    success = null;
                }
                if (success == null) {
                    Toast.makeText(self2.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 8: {
                final CalendarExerciseListDetailsFragment self3 = (CalendarExerciseListDetailsFragment) this.target;
                final Exercise exercise = (Exercise) value;
                final int DEFAULT_VALUE = CalendarExerciseListDetailsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(self3, "this$0");
                LoadingUtil loadingUtil = self3.loadingUtil;
                if (loadingUtil == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingUtil");
                    throw null;
                }
                // Loading is hidden before anything else, so it goes away even when the update
                // fails. The short toast appears when the exercise is null or the fragment has no
                // adapter yet, and in both cases nothing is updated.
                loadingUtil.hide();
                final Unit success;
                if (exercise == null) {
                    success = null;
                } else {
                    WorkoutExerciseAdapter adapter = self3.adapter;
                    if (adapter == null) {
                        success = null;
                    } else {
                        adapter.updateExercise(exercise);
                        success = Unit.INSTANCE;
                    }
                }
                if (success == null) {
                    Toast.makeText(self3.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 7: {
                final BookingPlaceFragment self4 = (BookingPlaceFragment) this.target;
                final BookingPlaceMap place = (BookingPlaceMap) value;
                final int tag = BookingPlaceFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(self4, "this$0");
                PlaceReservationAdapter adapter2 = self4._adapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_adapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(place, "it");
                // Position and shimmer view are read from the fragment when the place arrives, so
                // they describe the selection at emission time.
                int position = self4.getSelectedPosition();
                final View shimmer = self4.getSelectedView();
                Schedule schedule = self4._scheduleSelected;
                if (schedule == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_scheduleSelected");
                    throw null;
                }
                // placesLoaded is set before the bounds check, so it is true even when position is
                // out of range and nothing is updated.
                adapter2.setPlacesLoaded(true);
                // Positions at or above adapter2.getItemCount() are skipped without an error.
                if (position < adapter2.getItemCount()) {
                    Object entry2 = adapter2.getListReservations().get(position);
                    Intrinsics.checkNotNullExpressionValue(entry2, "listReservations[position]");
                    // Each reservation row is a Pair whose second element is iterated as Schedule
                    // items. Every schedule whose id equals the selected one receives the place,
                    // so duplicate ids are all updated. Example: with schedule ids 3, 5, 5 and
                    // selected id 5, the last two get the map, and the row at position is redrawn
                    // once.
                    for (final Schedule selectedSchedule : (Iterable<Schedule>) ((Pair) entry2).getSecond()) {
                        if (selectedSchedule.getId() == schedule.getId()) {
                            selectedSchedule.setBookingPlaceMap(place);
                        }
                    }
                    adapter2.notifyItemChanged(position);
                }
                // Visibility 4 is View.INVISIBLE, so the shimmer keeps its layout space. _holder
                // must be set whenever a shimmer exists, although only the shimmer is changed.
                if (shimmer != null) {
                    if (adapter2._holder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_holder");
                        throw null;
                    }
                    shimmer.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 6: {
                final ShopProductFragment self5 = (ShopProductFragment) this.target;
                final String item = (String) value;
                final int tag2 = ShopProductFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(self5, "this$0");
                final Unit success2;
                if (item == null) {
                    success2 = null;
                } else {
                    NavController navController2 = self5.getNavController();
                    if (navController2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    // A non-null item is used as a URL and passed with the primary color under
                    // URL_CUSTOM and CUSTOM_COLOR. Navigation runs only while shopProductFragment
                    // is current, yet the branch counts as success either way, so no error dialog
                    // is shown.
                    final Bundle nativeData = new Bundle();
                    nativeData.putString("URL_CUSTOM", item);
                    nativeData.putInt("CUSTOM_COLOR", self5.getViewModel().getSettingsRepository().getColors().primaryColor());
                    final Unit success3 = Unit.INSTANCE;
                    NavDestination entry2 = navController2.getCurrentDestination();
                    if (entry2 != null && R.id.shopProductFragment == entry2.getId()) {
                        navController2.navigate(R.id.nav_to_webview, nativeData);
                    }
                    success2 = Unit.INSTANCE;
                }
                if (success2 == null) {
                    // A null URL opens the try-again dialog. The retry button and the close action
                    // each get their own listener bound to the fragment, and the dialog is added
                    // to the child fragment manager under TRY_AGAIN_DIALOG.
                    final String title = self5.getString(R.string.txt_ops);
                    final String message = self5.getString(R.string.txt_something_didnt_go_well);
                    final String buttonPositive = self5.getString(R.string.txt_msg_modal_error_try_again);
                    final String textButton1 = self5.getString(R.string.btn_txt_try_again);
                    final LevelResultScreen level2 = LevelResultScreen.ERROR;
                    final TypeResultScreen type = TypeResultScreen.DOUBLE_TEXT;
                    final ResultData resultData = new ResultData();
                    resultData.setTitle(title);
                    resultData.setSubtitle(message);
                    resultData.setText1(buttonPositive);
                    resultData.setTextButton1(textButton1);
                    resultData.setType(type);
                    resultData.setLevel(level2);
                    resultData.setListener1(new TryAgainRetryListener(self5));
                    resultData.setCloseAction(new TryAgainCloseListener(self5));
                    ResultDialogFragment dialogFragment = new ResultDialogFragment();
                    dialogFragment.setResultData(resultData);
                    dialogFragment.show(self5.getChildFragmentManager(), "TRY_AGAIN_DIALOG");
                }
                // The hide-loading task is posted in both outcomes and runs 750 ms later on the
                // main thread. The loading view therefore stays up briefly even after an immediate
                // navigation or dialog.
                final Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper).postDelayed(new HideLoadingRunnable(self5), 750L);
                return;
            }
            case 5: {
                final NotificationNoticesSettingsFragment self6 = (NotificationNoticesSettingsFragment) this.target;
                final String item2 = (String) value;
                final int tag3 = NotificationNoticesSettingsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(self6, "this$0");
                NotificationNoticesBinding binding4 = self6.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The emitted string is not read, so any emission, including null, only hides the
                // loading view.
                binding4.loading.setVisibility(View.GONE);
                return;
            }
            case 4: {
                final DeleteAccountSettingsFragment self7 = (DeleteAccountSettingsFragment) this.target;
                final Boolean result3 = (Boolean) value;
                final int DEFAULT_VALUE2 = DeleteAccountSettingsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(self7, "this$0");
                DeleteAccountSettingsBinding binding4 = self7.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Loading is hidden before the null check on result, so a null emission throws
                // with the spinner already gone.
                binding4.loading.setVisibility(View.GONE);
                Intrinsics.checkNotNullExpressionValue(result3, "result");
                if (result3) {
                    Context context = self7.getActivity();
                    if (context != null) {
                        // Success is reported only through a broadcast. If getActivity() is null
                        // nothing else happens, and the content's visibility is left unchanged.
                        context.sendBroadcast(new Intent("com.Zaltalin.TgApp.DELETE_ACCOUNT"));
                    }
                } else {
                    DeleteAccountSettingsBinding binding5 = self7.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Failure makes the content visible again before the error dialog is shown
                    // under RESULT_DELETE_ERROR. This dialog gets no listeners, unlike the
                    // try-again dialog in the shop branch.
                    binding5.content.setVisibility(View.VISIBLE);
                    ResultData resultData2 = new ResultData();
                    resultData2.setTitle(self7.getString(R.string.txt_ops));
                    resultData2.setSubtitle(self7.getString(R.string.txt_something_didnt_go_well));
                    resultData2.setText1("");
                    resultData2.setText2(self7.getString(R.string.txt_password_update_error_message_2));
                    resultData2.setTextButton1(self7.getString(R.string.btn_txt_try_again));
                    resultData2.setType(TypeResultScreen.DOUBLE_TEXT);
                    resultData2.setLevel(LevelResultScreen.ERROR);
                    ResultDialogFragment dialogFragment2 = new ResultDialogFragment();
                    dialogFragment2.setResultData(resultData2);
                    dialogFragment2.show(self7.getChildFragmentManager(), "RESULT_DELETE_ERROR");
                }
                return;
            }
            case 3: {
                final ChangeLanguageFragment self8 = (ChangeLanguageFragment) this.target;
                final Boolean enable = (Boolean) value;
                final int DEFAULT_VALUE3 = ChangeLanguageFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(self8, "this$0");
                ChangeLanguageBinding binding6 = self8.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(enable, "it");
                boolean isEnabled = enable;
                // The Boolean sets the confirm button's enabled state directly.
                // notifyDataSetChanged then redraws every language row, and it is skipped when no
                // adapter exists yet.
                binding6.confirmButton.setEnabled(isEnabled);
                RecyclerView.Adapter adapter3 = self8.getLanguageAdapter();
                if (adapter3 != null) {
                    adapter3.notifyDataSetChanged();
                }
                return;
            }
            case 2: {
                final InductionFormFragment self9 = (InductionFormFragment) this.target;
                final OnBoardingTaskList inductionList = (OnBoardingTaskList) value;
                final int inductionRequiredKey = InductionFormFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(self9, "this$0");
                final Unit success4;
                // A null list leaves success4 null and goes straight to the fallback below. The
                // fallback does what the empty-list path does: it navigates home from
                // inductionFragment, then finishes the activity.
                if (inductionList == null) {
                    success4 = null;
                } else {
                    Unit success5;
                    // Empty list: navigate home from inductionFragment and finish. If getActivity() yields
                    // null, success5 stays null and the block below runs the same steps again.
                    if (inductionList.isEmpty()) {
                        NavController navController3 = self9.getNavController();
                        if (navController3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        final NavDestination entry2 = navController3.getCurrentDestination();
                        if (entry2 != null && R.id.inductionFragment == entry2.getId()) {
                            navController3.navigate(R.id.homeActivity, (Bundle) null);
                        }
                        final Activity activity2 = self9.getActivity();
                        if (activity2 == null) {
                            success5 = null;
                        } else {
                            activity2.finish();
                            success5 = Unit.INSTANCE;
                        }
                    } else {
                        NavController navController3 = self9.getNavController();
                        if (navController3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        // A non-empty list is wrapped in a config built with true and a null
                        // middle argument and sent through a directions action. Navigation runs
                        // only when the current destination defines
                        // action_inductionFragment_to_inductionAssistant, and success5 is set
                        // either way, so the fallback never runs for this path.
                        final InductionAssistantConfigData inductionAssistantConfigData = new InductionAssistantConfigData(true, null, inductionList);
                        InductionAssistantAction action = new InductionAssistantAction(inductionAssistantConfigData);
                        NavDestination entry2 = navController3.getCurrentDestination();
                        if (entry2 != null && entry2.getAction(R.id.action_inductionFragment_to_inductionAssistant) != null) {
                            navController3.navigate(action);
                        }
                        success5 = Unit.INSTANCE;
                    }
                    success4 = success5;
                }
                if (success4 == null) {
                    NavController navController4 = self9.getNavController();
                    if (navController4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    NavDestination entry2 = navController4.getCurrentDestination();
                    // The destination check is the same one used on the empty-list path. The
                    // activity is finished even when navigation was skipped.
                    boolean isEstand = entry2 != null && R.id.inductionFragment == entry2.getId();
                    if (isEstand) {
                        navController4.navigate(R.id.homeActivity, (Bundle) null);
                    }
                    Activity activity2 = self9.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                }
                return;
            }
            case 1: {
                final ProductImageFragment self10 = (ProductImageFragment) this.target;
                final String imageUrl = (String) value;
                final int DEFAULT_VALUE4 = ProductImageFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(self10, "this$0");
                final ViewTarget target;
                // A null URL leaves target null and leads to the fixed drawable below. Otherwise
                // Glide loads the URL into the product image view, and the ViewTarget it returns
                // marks success.
                if (imageUrl == null) {
                    target = null;
                } else {
                    ProductBinding binding6 = self10.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Glide is bound to the image view, so the request follows that view's
                    // lifecycle. The binding is read again for into, under the same uninitialised
                    // check.
                    RequestBuilder<Drawable> requestBuilder = Glide.with((AppCompatImageView) binding6.imageView).load(imageUrl);
                    ProductBinding binding7 = self10.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    target = requestBuilder.into((AppCompatImageView) binding7.imageView);
                }
                if (target == null) {
                    ProductBinding binding6 = self10.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppCompatImageView) binding6.imageView).setImageResource(R.drawable.red_gradient_button_style);
                }
                return;
            }
            case 0: {
                final ResetPasswordFragment self11 = (ResetPasswordFragment) this.target;
                // The value is a Pair whose second element is the success flag. The first element
                // is read only on the failure path.
                final Pair result4 = (Pair) value;
                final int DEFAULT_INDEX3 = ResetPasswordFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(self11, "this$0");
                // Unlike case 8, a missing pagerAdapter is skipped here rather than treated as an
                // error.
                LoadingUtil loadingUtil2 = self11.pagerAdapter;
                if (loadingUtil2 != null) {
                    loadingUtil2.hide();
                }
                ResetPasswordBinding resetPasswordBinding = self11.binding;
                if (resetPasswordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The email field's error is cleared before either dialog appears, so an earlier
                // validation message does not stay under the field.
                resetPasswordBinding.form.emailLayout.setError(null);
                final FragmentManager fragmentManager = self11.getFragmentManager();
                // While getFragmentManager() is null no dialog appears, although loading is already hidden and the
                // error cleared.
                if (fragmentManager != null) {
                    // second is unboxed as a Boolean, and first is shown as text in the error dialog. A
                    // null second ends in an exception.
                    if (((Boolean) result4.getSecond()).booleanValue()) {
                        ResultData resultData3 = new ResultData();
                        resultData3.setTitle(self11.getString(R.string.txt_ready));
                        resultData3.setSubtitle(self11.getString(R.string.txt_email_sent));
                        resultData3.setType(TypeResultScreen.DOUBLE_TEXT);
                        resultData3.setText1(self11.getString(R.string.txt_steps_to_open_email));
                        resultData3.setText2(self11.getString(R.string.msg_email_sent));
                        resultData3.setLevel(LevelResultScreen.SUCCESS);
                        // One listener instance serves as both the button action and the close
                        // action, so either way out of the success dialog runs the same handler.
                        ResetPasswordResultListener listener = new ResetPasswordResultListener(self11);
                        resultData3.setListener1(listener);
                        resultData3.setCloseAction(listener);
                        ResultDialogFragment dialogFragment3 = new ResultDialogFragment();
                        dialogFragment3.setResultData(resultData3);
                        dialogFragment3.show(fragmentManager, "");
                    } else {
                        // Failure uses the stand-out layout. text1 and text3 are user-not-found
                        // strings, and text2 carries the Pair's first value between them. No
                        // listener is attached, unlike the success dialog.
                        ResultData resultData4 = new ResultData();
                        String title = self11.getString(R.string.txt_ops);
                        resultData4.setTitle(title);
                        resultData4.setSubtitle(self11.getString(R.string.txt_something_didnt_go_well));
                        resultData4.setType(TypeResultScreen.DOUBLE_TEXT_WITH_STAND_OUT);
                        resultData4.setText1(self11.getString(R.string.txt_user_not_found));
                        resultData4.setText2((String) result4.getFirst());
                        resultData4.setText3(self11.getString(R.string.msg_txt_user_not_found));
                        resultData4.setTextButton1(self11.getString(R.string.btn_txt_try_again));
                        resultData4.setLevel(LevelResultScreen.ERROR);
                        ResultDialogFragment dialogFragment4 = new ResultDialogFragment();
                        dialogFragment4.setResultData(resultData4);
                        dialogFragment4.show(fragmentManager, "");
                    }
                }
                return;
            }
            default: {
                // Any kind outside 0 to 10 lands here. Loading is hidden and the swipe refresh is
                // stopped before the adapter is built, so both end even if building it throws.
                final WorkoutDetailsFragment detailsFragment = (WorkoutDetailsFragment) this.target;
                final BraroViaData data = (BraroViaData) value;
                final int DEFAULT_INDEX4 = WorkoutDetailsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                WorkoutDetailsBinding binding = detailsFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.loading.setVisibility(View.GONE);
                binding = detailsFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.swipeRefresh.setRefreshing(false);
                binding = detailsFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.recycler.setHasFixedSize(true);
                boolean z;
                // canEdit needs both the editable argument and the center's member permission.
                // Example: editable true with getCanMemberEditWorkout false gives false. Editable
                // false gives false without reading the settings repository at all.
                if (!detailsFragment.getArgs().isEditable()) {
                    z = false;
                } else {
                    z = detailsFragment.getViewModel().getSettingsRepository().getCenterData().getCenterPermission().getCanMemberEditWorkout();
                }
                boolean canEdit = z;
                String str = detailsFragment.getArgs().getLabel();
                Exercise exercise = detailsFragment.getArgs().getExercise();
                Execution[] series = detailsFragment.getArgs().getExecutions();
                HistoricalSession[] session = detailsFragment.getArgs().getSeries();
                RegionalConfigurationDataSettings settings = detailsFragment.getViewModel().getSettingsRepository().getRegionalSettings();
                TimeZoneData timezone = detailsFragment.getViewModel().getSettingsRepository().timeZone();
                FragmentManager childFragmentManager = detailsFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                boolean isOnline = detailsFragment.getViewModel().isOnline();
                boolean hasHeader = detailsFragment.getArgs().getShowHeader();
                int primaryColor = detailsFragment.getViewModel().getSettingsRepository().getColors().primaryColor();
                int colorOverlay = detailsFragment.getViewModel().getSettingsRepository().getColors().accentColor();

                // Arguments, regional and time-zone settings, online state and both colors are
                // read at this moment and handed to a new adapter. Each emission therefore
                // rebuilds the list from scratch, and only data comes from the LiveData.
                final WorkoutDetailsAdapter adp = new WorkoutDetailsAdapter(canEdit, str,
                        exercise, series,
                        session, data, detailsFragment,
                        settings,
                        timezone, childFragmentManager,
                        isOnline, hasHeader, primaryColor, colorOverlay);
                // The adapter is stored in the fragment's viewHolder field before it is attached,
                // so that field always holds the adapter from the latest emission.
                detailsFragment.viewHolder = adp;

                binding = detailsFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.recycler.setAdapter(adp);
                return;
            }
        }
    }

    /**
     * Receives results from activity launchers. Kinds 12 and 13 have their own branches, and every
     * other kind is read as the SeeWorkoutActivity reorder result.
     */
    @Override
    public final void onActivityResult(Object result) {
        // A short of -1 compares equal to an int result code of -1, which is Activity.RESULT_OK.
        // The default branch therefore accepts the same code that kind 12 checks explicitly.
        final short NO_POSITION = -1;

        switch (this.kind) {
            default: {
                final SeeWorkoutActivity activity = (SeeWorkoutActivity) this.target;
                final ActivityResult result2 = (ActivityResult) result;
                final int initialTab = SeeWorkoutActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent;
                WorkoutSuperSerieItem extra;
                // The intent is read only when the result code equals -1. Any other value leaves nothing to
                // reorder.
                if (result2.getResultCode() != NO_POSITION) {
                    intent = null;
                } else {
                    intent = result2.getData();
                }
                if (intent == null) {
                    extra = null;
                } else {
                    // A missing SUPER_SERIE_ORDERED extra is ignored without any message.
                    // Otherwise the reordered item is handed to a coroutine in the view model's
                    // scope, so the update is tied to the view model rather than the activity.
                    extra = (WorkoutSuperSerieItem) intent.getParcelableExtra("SUPER_SERIE_ORDERED");
                }
                if (extra != null) {
                    final SeeWorkoutViewModel createViewModel = activity.getViewModels();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(createViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new UpdateReorderedSuperSerieContinuation(createViewModel, extra, null));
                }
                return;
            }
            case 13: {
                final SaveWorkoutSessionActivity activity2 = (SaveWorkoutSessionActivity) this.target;
                // For this kind the value is a Uri, not an ActivityResult. It is stored in
                // imageUri even when null, replacing any earlier image, and only a non-null Uri
                // starts the crop launcher.
                final Uri uri = (Uri) result;
                int noPosition = SaveWorkoutSessionActivity.NO_POSITION;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.imageUri = uri;
                if (uri != null) {
                    final PhotoCropRequest request = new PhotoCropRequest(uri, 4);
                    activity2.documentLauncher.launch(request);
                }
                return;
            }
            case 12: {
                final CreateWorkoutActivity activity3 = (CreateWorkoutActivity) this.target;
                final ActivityResult result3 = (ActivityResult) result;
                final int initialTab2 = CreateWorkoutActivity.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // Only RESULT_OK with an EXERCISE_SELECTED_KEY extra changes anything. With a
                // pending super-serie, the exercise goes into that serie; otherwise AddExerciseJob
                // is launched with the exercise instead.
                if (result3.getResultCode() == Activity.RESULT_OK) {
                    Intent intent2 = result3.getData();
                    final WorkoutExerciseItem workoutExerciseItem = intent2 != null ? (WorkoutExerciseItem) intent2.getParcelableExtra("EXERCISE_SELECTED_KEY") : null;
                    if (workoutExerciseItem != null) {
                        // superSerieItem is copied to a local before the fields are cleared below,
                        // so the launched coroutine keeps its own reference.
                        WorkoutSuperSerieItem superSerieItem = activity3.superSerieItem;
                        final Unit success;
                        if (superSerieItem != null) {
                            WorkoutExerciseItem exercise = workoutExerciseItem;
                            final CreateWorkoutSessionViewModel createViewModel2 = activity3.getCreateViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(createViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateExerciseToSerieSuspend(createViewModel2, superSerieItem, exercise, null));
                            success = Unit.INSTANCE;
                        } else {
                            success = null;
                        }
                        if (success == null) {
                            final CreateWorkoutSessionViewModel createViewModel3 = activity3.getCreateViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(createViewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddExerciseJob(createViewModel3, workoutExerciseItem, null));
                        }
                    }
                }
                // Both pending selections are cleared whatever the result code. A cancelled picker
                // also resets them, so the next pick starts with nothing selected.
                activity3.exerciseItem = null;
                activity3.superSerieItem = null;
                return;
            }
        }
    }

    /**
     * kind is ignored and target is cast to Job, which is cancelled. Only a dispatcher built with such a target can
     * serve as a CancellationToken.
     */
    @Override
    public final void cancel() {
        ((Job) this.target).cancel(null);
    }
}
