/*
 * Routes callbacks from four Android and library callback interfaces through one object, picking
 * behaviour from an integer kind and casting a shared owner to the screen or job that branch
 * serves. onActivityResult handles kinds 9 and 10 and treats every other kind as a
 * SeeWorkoutActivity result. onChanged handles kinds 1 to 7 and treats the rest as
 * WorkoutDetailsFragment. onRefresh and cancel ignore kind. The kind passed to the constructor
 * must match both the owner's runtime type and the interface the object is registered through, or
 * the branch's cast throws ClassCastException. Observer branches mostly hide a loading view, then
 * update adapters or navigation, and several show a generic error toast when the emitted value is
 * null.
 */
package app.args;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.proyecto.easyfitmx.R;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList;
import com.zalnerix.common.entities.api.training.workout.Execution;
import com.zalnerix.common.entities.api.workout.WorkoutDataDto;
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem;
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.training.calendar.fragment.CalendarExerciseListDetailsFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment;
import com.zalnerix.training.selftraining.fragment.SelfTrainingExerciseDetailsFragment;
import com.zalnerix.training.selftraining.fragment.SelfTrainingSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceActivityDetailFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment;
import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.workout.activities.CreateWorkoutActivity;
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity;
import com.zalnerix.workout.activities.SeeWorkoutActivity;
import com.twilio.conversations.CancellationToken;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.training.addreplace.LoadingView;

import training.adapters.ExerciseSelectionAdapter;
import training.adapters.FilterExerciseAdapter;
import training.adapters.HistoricalSessionsAdapter;
import training.adapters.WorkoutDetailsAdapter;
import training.adapters.WorkoutExerciseAdapter;

import kotlin.collections.CollectionsKt;

import databinding.AddOrReplaceExerciseBinding;
import databinding.AddOrReplaceSportBinding;
import databinding.CalendarExerciseListDetailsBinding;
import databinding.HistoricalSessionsBinding;
import databinding.SelfTrainingListBinding;

import app.navigation2.AssignRoutineDialogs;
import app.navigation2.ConfirmDialogListener;

import history.HistoricalSessionClickListener;

import kotlin.jvm.internal.Intrinsics;

import loading.LoadingUtil;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.Unit;

import app.camera.PhotoCropRequest;

import text.ColorResources;

import app.workout.coroutines.AddExercisesToSuperSerieAction;
import app.workout.coroutines.AddExercisesToWorkoutAction;
import app.workout.coroutines.CreateWorkoutSessionViewModel;
import app.workout.coroutines.ReplaceExerciseInSuperSerieAction;
import app.workout.coroutines.ReplaceExerciseInWorkoutAction;
import app.workout.coroutines.SaveWorkoutDataAction;
import app.workout.coroutines.SeeWorkoutViewModel;

/**
 * One instance serves exactly one owner. Which interface method the platform calls decides the
 * family of branches, and kind picks the branch within it. Observer and ActivityResultCallback are
 * used raw, so every value arrives as Object and is cast per branch; a value of the wrong type
 * fails at that cast.
 */
public final class ResultCallback implements
        SwipeRefreshLayout.OnRefreshListener,
        Observer,
        ActivityResultCallback,
        CancellationToken {
    /**
     * Branch selector fixed at construction. onActivityResult and onChanged switch on it;
     * onRefresh and cancel never read it.
     */
    public final int kind;

    /**
     * Receiver for every branch. Its runtime type must be the one the chosen branch casts to: for
     * example, kind 7 needs a WorkoutFragment, and cancel needs a Job.
     */
    public final Object owner;

    /**
     * Stores both values without checking them, so a mismatch between kind and owner only shows up
     * when a callback fires.
     */
    public ResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The value is an ActivityResult for kind 9 and for the default branch, but a Boolean for kind
     * 10, matching the launcher the object was registered with.
     */
    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 9: {
                // Kind 9: the owner is CreateWorkoutActivity, and an OK result carries a
                // parcelable list of ExerciseBankItem under ADD_EXERCISES_KEY.
                CreateWorkoutActivity createWorkoutActivity = (CreateWorkoutActivity) owner;
                ActivityResult activityResult = (ActivityResult) obj;
                int initialTab = CreateWorkoutActivity.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(createWorkoutActivity, "this$0");
                // -1 is Activity.RESULT_OK. A cancelled result or any other code leaves the
                // activity's pending exerciseItem and superSerieItem untouched.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    // If the data or the extra is missing, the list is null and the whole branch
                    // is skipped, so the two pending fields are also kept.
                    ArrayList parcelableArrayListExtra = intent != null ? intent.getParcelableArrayListExtra("ADD_EXERCISES_KEY") : null;
                    if (parcelableArrayListExtra != null) {
                        // The two pending fields give four outcomes. Both set: replace the
                        // exercise inside the super serie. Only the super serie set: add all
                        // picked exercises to it. Only the exercise set: replace it in the
                        // workout. Neither set: add all picked exercises to the workout.
                        WorkoutSuperSerieItem workoutSuperSerieItem = createWorkoutActivity.superSerieItem;
                        Unit unit;
                        if (workoutSuperSerieItem != null) {
                            WorkoutExerciseItem workoutExerciseItem = createWorkoutActivity.exerciseItem;
                            Unit unit2;
                            if (workoutExerciseItem != null) {
                                CreateWorkoutSessionViewModel createViewModel = createWorkoutActivity.getCreateViewModel();
                                // Replacement uses only the first picked exercise. first() throws
                                // NoSuchElementException on an empty list, so the replace paths
                                // need at least one returned item.
                                Object first = CollectionsKt.first(parcelableArrayListExtra);
                                Intrinsics.checkNotNullExpressionValue(first, "newExercises.first()");
                                ExerciseBankItem exerciseBankItem = (ExerciseBankItem) first;
                                createViewModel.getClass();
                                // The coroutine runs in the view model's scope, so it is tied to
                                // the view model's lifetime rather than to this callback, which
                                // returns before the work completes.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(createViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReplaceExerciseInSuperSerieAction(createViewModel, workoutSuperSerieItem, workoutExerciseItem, exerciseBankItem, null));
                                unit2 = Unit.INSTANCE;
                            } else {
                                unit2 = null;
                            }
                            // unit2 stays null only when no exercise was pending, which sends the
                            // super-serie case to the add-all path.
                            if (unit2 == null) {
                                CreateWorkoutSessionViewModel createViewModel2 = createWorkoutActivity.getCreateViewModel();
                                createViewModel2.getClass();
                                BuildersKt.launch(ViewModelKt.getViewModelScope(createViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddExercisesToSuperSerieAction(createViewModel2, workoutSuperSerieItem, parcelableArrayListExtra, null));
                            }
                            unit = Unit.INSTANCE;
                        } else {
                            WorkoutExerciseItem workoutExerciseItem2 = createWorkoutActivity.exerciseItem;
                            if (workoutExerciseItem2 != null) {
                                CreateWorkoutSessionViewModel createViewModel3 = createWorkoutActivity.getCreateViewModel();
                                Object first2 = CollectionsKt.first(parcelableArrayListExtra);
                                Intrinsics.checkNotNullExpressionValue(first2, "newExercises.first()");
                                ExerciseBankItem exerciseBankItem2 = (ExerciseBankItem) first2;
                                createViewModel3.getClass();
                                BuildersKt.launch(ViewModelKt.getViewModelScope(createViewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReplaceExerciseInWorkoutAction(createViewModel3, workoutExerciseItem2, exerciseBankItem2, null));
                                unit = Unit.INSTANCE;
                            } else {
                                unit = null;
                            }
                        }
                        // unit is null only when neither field was set, so the whole picked list
                        // is appended to the workout itself.
                        if (unit == null) {
                            CreateWorkoutSessionViewModel createViewModel4 = createWorkoutActivity.getCreateViewModel();
                            createViewModel4.getClass();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(createViewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddExercisesToWorkoutAction(createViewModel4, parcelableArrayListExtra, null));
                        }
                        // Clearing both targets after every handled result stops a later pick from
                        // reusing a stale target. Results with no list do not reach this line.
                        createWorkoutActivity.exerciseItem = null;
                        createWorkoutActivity.superSerieItem = null;
                    }
                }
                return;
            }
            case 10: {
                SaveWorkoutSessionActivity saveWorkoutSessionActivity = (SaveWorkoutSessionActivity) owner;
                // Kind 10 is registered with a launcher whose result is a Boolean grant flag.
                // Unboxing throws if it is null.
                boolean granted = (Boolean) obj;
                int noPosition = SaveWorkoutSessionActivity.NO_POSITION;
                Intrinsics.checkNotNullParameter(saveWorkoutSessionActivity, "this$0");
                if (granted) {
                    Uri uri = saveWorkoutSessionActivity.imageUri;
                    // Without a stored imageUri nothing is launched even when granted, so imageUri
                    // must be set before the request is made.
                    if (uri != null) {
                        PhotoCropRequest shareUriRequest = new PhotoCropRequest(uri, 4);
                        saveWorkoutSessionActivity.documentLauncher.launch(shareUriRequest);
                    }
                }
                return;
            }
            default: {
                // Any kind other than 9 or 10 lands here, so the owner must be a
                // SeeWorkoutActivity.
                SeeWorkoutActivity seeWorkoutActivity = (SeeWorkoutActivity) owner;
                ActivityResult activityResult = (ActivityResult) obj;
                int noResultCode = SeeWorkoutActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(seeWorkoutActivity, "this$0");
                // Only an OK result carrying a WorkoutDataDto under WORKOUT_SCREEN triggers the
                // save. Any other result is dropped without feedback.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    WorkoutDataDto workoutDataDto = intent != null ? (WorkoutDataDto) intent.getParcelableExtra("WORKOUT_SCREEN") : null;
                    if (workoutDataDto != null) {
                        SeeWorkoutViewModel viewModel = seeWorkoutActivity.getViewModels();
                        viewModel.getClass();
                        // The save runs asynchronously in the view model's scope; nothing here
                        // waits for it or reports its outcome.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveWorkoutDataAction(viewModel, workoutDataDto, null));
                    }
                }
                return;
            }
        }
    }

    /**
     * Ignores kind and always treats the owner as CalendarExerciseListDetailsFragment. It reloads
     * nothing: it stops the swipe spinner immediately, so a pull gesture only shows a brief
     * indicator.
     */
    @Override
    public final void onRefresh() {
        CalendarExerciseListDetailsFragment fragment = (CalendarExerciseListDetailsFragment) this.owner;
        int defaultValue = CalendarExerciseListDetailsFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CalendarExerciseListDetailsBinding calendarExerciseListDetailsBinding = fragment.binding;
        // The helper always throws when binding was never assigned, so the throw null after it is
        // never reached and only ends the branch.
        if (calendarExerciseListDetailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        calendarExerciseListDetailsBinding.swipeRefresh.setRefreshing(false);
    }

    /**
     * Ignores kind. The owner must be a Job, and cancelling with a null cause makes the coroutine
     * library supply a default CancellationException.
     */
    @Override
    public final void cancel() {
        ((Job) this.owner).cancel((CancellationException) null);
    }

    /**
     * Each branch unpacks the emitted value as the type its LiveData carries: Boolean for kinds 1
     * to 4, ElementsToAddOrReplace for 5, HistoricalSessionsList for 6, Exercise for 7, and
     * Integer otherwise.
     */
    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 1: {
                RegisterActivityLogsInCalendarDetailsFragment fragment = (RegisterActivityLogsInCalendarDetailsFragment) owner;
                Boolean bool = (Boolean) obj;
                int defaultValue = RegisterActivityLogsInCalendarDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                boolean success = bool.booleanValue();
                // editionInProgress guards the edit-mode loading overlay. Whichever outcome
                // arrives first while it is true clears it, so later emissions leave the layout
                // alone.
                AtomicBoolean atomicBoolean = fragment.editionInProgress;
                // Failure always shows a short toast. In edit mode with the flag set, it also
                // hides the overlay, but unlike success it does not make contentLayout visible.
                if (!success) {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                    if (fragment.getArgs().getData().isEdition() && atomicBoolean.get()) {
                        atomicBoolean.set(false);
                        AddOrReplaceSportBinding addOrReplaceSportBinding = fragment.binding;
                        if (addOrReplaceSportBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        addOrReplaceSportBinding.loadingLayout.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } else if (fragment.getArgs().getData().isEdition() && atomicBoolean.get()) {
                    atomicBoolean.set(false);
                    AddOrReplaceSportBinding addOrReplaceSportBinding2 = fragment.binding;
                    if (addOrReplaceSportBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    addOrReplaceSportBinding2.loadingLayout.setVisibility(View.GONE);
                    AddOrReplaceSportBinding addOrReplaceSportBinding3 = fragment.binding;
                    if (addOrReplaceSportBinding3 != null) {
                        addOrReplaceSportBinding3.contentLayout.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            case 2: {
                SelfTrainingExerciseDetailsFragment fragment = (SelfTrainingExerciseDetailsFragment) owner;
                Boolean result = (Boolean) obj;
                int defaultValue = SelfTrainingExerciseDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null result throws here, before either outcome runs.
                Intrinsics.checkNotNullExpressionValue(result, "result");
                if (result.booleanValue()) {
                    FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("View_Training_Workout02", null);
                    NavController navController = fragment.navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    // Navigates only when the current destination is still
                    // self_training_exercise_details, so an emission arriving after the user has
                    // moved on does not navigate again.
                    NavDestination destination = navController.getCurrentDestination();
                    boolean isExerciseDetails = false;
                    if (destination != null && R.id.self_training_exercise_details == destination.getId()) {
                        isExerciseDetails = true;
                    }
                    if (isExerciseDetails) {
                        navController.navigate(R.id.nav_to_training, null);
                    }
                    // The broadcast and finish() both go through the host activity and are each
                    // skipped if the fragment is no longer attached.
                    Context context = fragment.getActivity();
                    if (context != null) {
                        context.sendBroadcast(new Intent("com.Zaltalin.TgApp. CLOSE_ROUTINE_ACTIVITY"));
                    }
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    // On failure the loading layout is hidden and the list fades back in, followed
                    // by a long error toast.
                    SelfTrainingListBinding selfTrainingListBinding = fragment.binding;
                    if (selfTrainingListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    selfTrainingListBinding.layoutLoading.setVisibility(View.GONE);
                    SelfTrainingListBinding selfTrainingListBinding2 = fragment.binding;
                    if (selfTrainingListBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = selfTrainingListBinding2.recyclerSelfTrainingContent;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.recyclerSelfTrainingContent");
                    view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_fade_in));
                    view.setVisibility(View.VISIBLE);
                    Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 3: {
                SelfTrainingSessionListFragment fragment = (SelfTrainingSessionListFragment) owner;
                Boolean result = (Boolean) obj;
                int defaultValue = SelfTrainingSessionListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Runs for any emitted value, whether true, false or null, and shows the
                // assign-routine dialog under CONFIRM_DIALOG_TAG in the child fragment manager.
                AssignRoutineDialogs.assignRoutineDialog(fragment.requireContext(), new ConfirmDialogListener(fragment)).show(fragment.getChildFragmentManager(), "CONFIRM_DIALOG_TAG");
                // The loading layout is hidden 500 ms later on the main thread. The lambda reads
                // fragment.binding when it runs, not when it is posted.
                new Handler(Looper.getMainLooper()).postDelayed(() -> fragment.binding.layoutLoading.setVisibility(View.GONE), 500L);
                return;
            }
            case 4: {
                AddOrReplaceActivityDetailFragment fragment = (AddOrReplaceActivityDetailFragment) owner;
                Boolean result = (Boolean) obj;
                int defaultValue = AddOrReplaceActivityDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Three outcomes: true finishes the activity; false hides loading and shows a
                // dialog; null, or true with no activity attached, leaves unit null and ends with
                // hideLoading and a toast.
                Unit unit = null;
                if (result != null) {
                    if (result.booleanValue()) {
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                            unit = Unit.INSTANCE;
                        }
                    } else {
                        fragment.hideLoading();
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        ColorResources.showDialog(fragment.requireContext(), childFragmentManager);
                        unit = Unit.INSTANCE;
                    }
                }
                if (unit == null) {
                    fragment.hideLoading();
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
            case 5: {
                AddOrReplaceExerciseFragment fragment = (AddOrReplaceExerciseFragment) owner;
                ElementsToAddOrReplace elementsToAddOrReplace = (ElementsToAddOrReplace) obj;
                int defaultValue = AddOrReplaceExerciseFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Before the new data is applied, the cached exercise adapter, if any, is told
                // that its items from position 1 onward were removed. This happens whichever
                // adapter the data ends up in.
                ExerciseSelectionAdapter exerciseSelectionAdapter = fragment.exerciseAdapter;
                if (exerciseSelectionAdapter != null) {
                    int itemCount = exerciseSelectionAdapter.getItemCount();
                    exerciseSelectionAdapter.notifyItemRangeRemoved(1, itemCount);
                }

                Unit unit2 = null;

                if (elementsToAddOrReplace != null) {
                    // Filter types 5, 6 and 7, or type 0 with a sub-filter id other than -1, show
                    // the exercise list; every other combination shows the filter list. Example:
                    // type 0 with sub-filter -1 goes to the filter adapter, and type 0 with
                    // sub-filter 3 goes to the exercise adapter.
                    if (elementsToAddOrReplace.getFilterExerciseControl().getFilterType() == 5
                            || elementsToAddOrReplace.getFilterExerciseControl().getFilterType() == 6
                            || elementsToAddOrReplace.getFilterExerciseControl().getFilterType() == 7
                            || (elementsToAddOrReplace.getFilterExerciseControl().getFilterType() == 0
                            && elementsToAddOrReplace.getFilterExerciseControl().getSubFilterId() != -1)) {

                        AddOrReplaceExerciseBinding addOrReplaceExerciseBinding = fragment.binding;
                        if (addOrReplaceExerciseBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // If the recycler currently shows some other adapter, the cached one is
                        // dropped so a fresh adapter is built and attached below.
                        if (!(addOrReplaceExerciseBinding.recyclerView.getAdapter() instanceof ExerciseSelectionAdapter)) {
                            fragment.exerciseAdapter = null;
                        }

                        try {

                            ExerciseSelectionAdapter exerciseSelectionAdapter2 = fragment.exerciseAdapter;
                            Unit unit3 = null;

                            // A reused adapter is not handed the new elements here. It only
                            // refreshes its empty state, stops its loading view and reports items
                            // inserted from position 1.
                            if (exerciseSelectionAdapter2 != null) {
                                LoadingView loadingView = exerciseSelectionAdapter2.loadingView;
                                if (loadingView != null) {
                                    // The empty state is shown exactly when getExerciseCount() is
                                    // 0.
                                    loadingView.showEmptyState(exerciseSelectionAdapter2.getExerciseCount() == 0);
                                }
                                LoadingView loadingView2 = exerciseSelectionAdapter2.loadingView;
                                if (loadingView2 != null) {
                                    loadingView2.stopLoading();
                                }
                                int itemCount2 = exerciseSelectionAdapter2.getItemCount();
                                exerciseSelectionAdapter2.notifyItemRangeInserted(1, itemCount2);
                                unit3 = Unit.INSTANCE;
                            }

                            // With no reusable adapter, one is built from the navigation argument,
                            // the new elements, the child fragment manager and the stored app
                            // colour, then cached on the fragment and attached.
                            if (unit3 == null) {
                                int navigation = fragment.getArgs().navigation;
                                FragmentManager childFragmentManager2 = fragment.getChildFragmentManager();
                                int settingValue = fragment.getViewModel().repository.getPreferences().getAppColor();
                                Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
                                ExerciseSelectionAdapter exerciseSelectionAdapter3 = new ExerciseSelectionAdapter(navigation, elementsToAddOrReplace, childFragmentManager2, fragment, settingValue);
                                fragment.exerciseAdapter = exerciseSelectionAdapter3;
                                AddOrReplaceExerciseBinding addOrReplaceExerciseBinding2 = fragment.binding;
                                if (addOrReplaceExerciseBinding2 != null) {
                                    addOrReplaceExerciseBinding2.recyclerView.setAdapter(exerciseSelectionAdapter3);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } catch (NullPointerException exception) {
                            // A NullPointerException anywhere in the exercise-list path is not
                            // rethrown. It is logged as an analytics event named after the
                            // exception text, with the navigation argument and the elements
                            // serialized to JSON as parameters, and the branch then counts as
                            // handled.
                            Bundle bundle = new Bundle();
                            bundle.putString("ARGUMENTS_NAVIGATION", new Gson().toJson(Integer.valueOf(fragment.getArgs().navigation)));
                            bundle.putString("DATA_ELEMENTS_TO_ADD_OR_REPLACE", new Gson().toJson(elementsToAddOrReplace));
                            Context context = fragment.requireContext();
                            String event = exception.toString();
                            Intrinsics.checkNotNullParameter(event, "event");
                            FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
                        }
                    } else {
                        AddOrReplaceExerciseBinding addOrReplaceExerciseBinding3 = fragment.binding;
                        if (addOrReplaceExerciseBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // The filter list follows the same reuse rule: the cached
                        // FilterExerciseAdapter is kept only while it is the one attached.
                        if (!(addOrReplaceExerciseBinding3.recyclerView.getAdapter() instanceof FilterExerciseAdapter)) {
                            fragment.filterAdapter = null;
                        }

                        FilterExerciseAdapter filterExerciseAdapter = fragment.filterAdapter;
                        Unit unit4 = null;
                        if (filterExerciseAdapter != null) {
                            LoadingView loadingView3 = filterExerciseAdapter.loadingView;
                            if (loadingView3 != null) {
                                loadingView3.showEmptyState(filterExerciseAdapter.isEmpty());
                            }
                            LoadingView loadingView4 = filterExerciseAdapter.loadingView;
                            if (loadingView4 != null) {
                                loadingView4.stopLoading();
                            }
                            // The filter adapter is refreshed as a whole, unlike the exercise
                            // adapter's range notification.
                            filterExerciseAdapter.notifyDataSetChanged();
                            unit4 = Unit.INSTANCE;
                        }

                        if (unit4 == null) {
                            int navigation2 = fragment.getArgs().navigation;
                            FragmentManager childFragmentManager3 = fragment.getChildFragmentManager();
                            int settingValue2 = fragment.getViewModel().repository.getPreferences().getAppColor();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager3, "childFragmentManager");
                            FilterExerciseAdapter filterExerciseAdapter2 = new FilterExerciseAdapter(navigation2, elementsToAddOrReplace, childFragmentManager3, fragment, settingValue2);
                            fragment.filterAdapter = filterExerciseAdapter2;
                            AddOrReplaceExerciseBinding addOrReplaceExerciseBinding4 = fragment.binding;
                            if (addOrReplaceExerciseBinding4 != null) {
                                addOrReplaceExerciseBinding4.recyclerView.setAdapter(filterExerciseAdapter2);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                    // Reached for every non-null value, even after a caught exception, so the
                    // toast below fires only for a null emission.
                    unit2 = Unit.INSTANCE;
                }

                if (unit2 == null) {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show();
                }

                // Runs on every emission, including null, so the loading state always ends and the
                // fragment is told loading finished.
                fragment.onElementsLoaded();
                fragment.hideLoading();
                return;
            }
            case 6: {
                HistoricalSessionsFragment fragment = (HistoricalSessionsFragment) owner;
                HistoricalSessionsList historicalSessionsList = (HistoricalSessionsList) obj;
                int defaultValue = HistoricalSessionsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Unit unit = null;

                // A null list gets a short toast. An empty list gets the empty layout with the
                // exercise name. Otherwise a new adapter is attached.
                if (historicalSessionsList != null) {
                    if (!historicalSessionsList.isEmpty()) {
                        HistoricalSessionsBinding historicalSessionsBinding = fragment.binding;
                        if (historicalSessionsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        historicalSessionsBinding.loadingLayout.setVisibility(View.GONE);

                        HistoricalSessionsBinding historicalSessionsBinding2 = fragment.binding;
                        if (historicalSessionsBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        historicalSessionsBinding2.recyclerView.setHasFixedSize(true);

                        // Without a context the adapter stays null and the recycler gets no
                        // adapter, although the loading layout is already hidden.
                        Context context = fragment.getContext();
                        HistoricalSessionsAdapter historicalSessionsAdapter = null;

                        if (context != null) {
                            RegionalConfigurationDataSettings regionalSettings = fragment.getViewModel().settingsRepository.getRegionalConfiguration();
                            Exercise exercise = fragment.getArgs().exercise;
                            HistoricalSessionClickListener click = new HistoricalSessionClickListener(fragment);
                            TimeZoneData timezone = fragment.getViewModel().settingsRepository.timeZone();
                            HistoricalSessionsBinding historicalSessionsBinding3 = fragment.binding;
                            if (historicalSessionsBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // displayMode is read from the binding at this moment and passed into
                            // the adapter.
                            int displayMode = historicalSessionsBinding3.displayMode;

                            historicalSessionsAdapter = new HistoricalSessionsAdapter(context, historicalSessionsList, regionalSettings, exercise, click, timezone, displayMode);
                        }

                        HistoricalSessionsBinding historicalSessionsBinding4 = fragment.binding;
                        if (historicalSessionsBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        historicalSessionsBinding4.recyclerView.setAdapter(historicalSessionsAdapter);
                    } else {
                        HistoricalSessionsBinding historicalSessionsBinding5 = fragment.binding;
                        if (historicalSessionsBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        historicalSessionsBinding5.loadingLayout.setVisibility(View.GONE);

                        HistoricalSessionsBinding historicalSessionsBinding6 = fragment.binding;
                        if (historicalSessionsBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        historicalSessionsBinding6.recyclerView.setVisibility(View.GONE);

                        HistoricalSessionsBinding historicalSessionsBinding7 = fragment.binding;
                        if (historicalSessionsBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        historicalSessionsBinding7.emptyLayout.setVisibility(View.VISIBLE);

                        HistoricalSessionsBinding historicalSessionsBinding8 = fragment.binding;
                        if (historicalSessionsBinding8 != null) {
                            // The empty-state text shows the name of the exercise passed in the
                            // fragment arguments.
                            String name = fragment.getArgs().exercise.getExercise();
                            historicalSessionsBinding8.emptyExerciseName.setText(name);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    unit = Unit.INSTANCE;
                }

                if (unit == null) {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 7: {
                WorkoutFragment workoutFragment = (WorkoutFragment) owner;
                Exercise exercise = (Exercise) obj;
                int defaultValue = WorkoutFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(workoutFragment, "this$0");
                LoadingUtil loadingUtil = workoutFragment.loadingUtil;
                if (loadingUtil == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingUtil");
                    throw null;
                }
                // Loading is hidden before the value is checked, so it ends on both success and
                // error.
                loadingUtil.hide();

                Unit unit = null;

                // Removal needs both a non-null exercise and an existing adapter. If either is
                // missing, a short error toast is shown instead.
                if (exercise != null) {
                    WorkoutExerciseAdapter workoutExerciseAdapter = workoutFragment.exerciseAdapter;
                    if (workoutExerciseAdapter != null) {
                        workoutExerciseAdapter.removeExercise(exercise);
                        unit = Unit.INSTANCE;
                    }
                }

                if (unit == null) {
                    Toast.makeText(workoutFragment.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                WorkoutDetailsFragment fragment = (WorkoutDetailsFragment) owner;
                Integer num = (Integer) obj;
                int defaultExecutionId = WorkoutDetailsFragment.DEFAULT_EXECUTION_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Here getPagerAdapter() returns the LoadingUtil. It may be null, in which case
                // hiding is skipped.
                LoadingUtil loadingUtil = fragment.getPagerAdapter();

                if (loadingUtil != null) {
                    loadingUtil.hide();
                }

                Unit unit = null;

                if (num != null) {
                    int intValue = num.intValue();
                    WorkoutDetailsAdapter workoutDetailsAdapter = fragment.viewHolder;

                    if (workoutDetailsAdapter != null) {
                        // The xor means "no executions were passed in the args". Length 0 gives 1
                        // ^ 1 = 0 and runs the lookup; length 3 gives 0 ^ 1 = 1 and skips it, yet
                        // still counts as handled.
                        if (((fragment.getArgs().getExecutions().length == 0 ? 1 : 0) ^ 1) == 0) {
                            Execution[] executionArr = workoutDetailsAdapter.executions;
                            int length = executionArr.length;
                            int index = 0;

                            // Same as Kotlin's first { it.id == intValue }: throws when nothing matches
                            while (true) {
                                if (index >= length) {
                                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                                }

                                // The search stops at the first execution whose id matches and
                                // writes its name into the adapter's exercise, so with duplicate
                                // ids the earliest one wins.
                                Execution execution = executionArr[index];

                                if (execution.getId() == intValue) {
                                    String name = execution.getName();
                                    workoutDetailsAdapter.exercise.setExecution(name);
                                    break;
                                }
                                index++;
                            }
                        }
                        // Set whether or not the lookup ran, so the toast below appears only for a
                        // null id or a missing adapter.
                        unit = Unit.INSTANCE;
                    }
                }

                if (unit == null) {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
