/*
 * Routes many kinds of callbacks to the screen that owns them: activity results, LiveData observer
 * updates, swipe-to-refresh and presenter action lists. The integer kind, fixed at construction,
 * picks a branch in each callback method, and that branch casts target and the incoming value to
 * the types the branch expects. Most branches update the screen's binding, adapter or view model,
 * and some launch a coroutine in the view model scope or post a delayed runnable on the main
 * looper. A kind that does not match its target's class fails with ClassCastException, so callers
 * must build each instance with a matching kind and target.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.workout.ui.PhotoSourceAction;

import com.proyecto.easyfitmx.R;
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.series.BraroViaData;
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume;
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutSession;
import com.zalnerix.common.entities.api.training.sessions.SessionResume;
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem;
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment;
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment;
import com.zalnerix.training.calendar.fragment.CalendarExerciseListDetailsFragment;
import com.zalnerix.training.selftraining.fragment.SelfTrainingFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment;
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.workout.activities.BookingWorkoutActivity;
import com.zalnerix.workout.activities.CreateWorkoutActivity;
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity;
import com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity;

import app.workout.coroutines.AddExerciseCoroutine;
import app.workout.coroutines.AddExerciseToSuperSerieCoroutine;
import app.workout.coroutines.AddExerciseToWorkoutCoroutine;
import app.workout.coroutines.AddExercisesCoroutine;
import app.workout.coroutines.BookingWorkoutViewModel;
import app.workout.coroutines.SaveToMyWorkoutsViewModel;
import app.workout.coroutines.SelfAssignedWorkoutViewModel;
import app.workout.coroutines.UploadPhotoAction;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import databinding.SessionListBinding;

import context.ExerciseTrainingContext;

import sessions.LoadSessionsCoroutine;
import sessions.WorkoutViewModel;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import settingsviews.NotificationNoticesBinding;

import categories.CategoriesAdapter;
import categories.CategorySelection;

import bookingplaces.BookingPlaceFragment;

import messages.Messaging.MessageListener;

import loading.LoadingUtil;

import training.adapters.SessionsAdapter;
import training.adapters.WorkoutDetailsAdapter;
import training.adapters.WorkoutExerciseAdapter;

import listeners.ExerciseActions;

import app.training.adapter.SelfTrainingAdapter;

import kotlin.math.MathKt;

import preferences.SessionPreferences;

import refresh.RefreshRunnable;

import progress.ProgressRunnable;

import viewutils.ViewAnimator;

import observation.ObservationUpdateRunnable;

import workout.viewholders.ExerciseViewHolder;

import text.ColorResources;

import events.CallbackList.ActionCallback;

/**
 * General dispatcher for callback methods (Observers, action listeners, listeners etc.).
 * <p>
 * Method signature varies according the implementation of the interface
 * <p>
 * "kind" is used to identify the callback method, values are defined in the body
 * <p>
 * "target" is the instance associated with the call
 */
public final class CallbackDispatcher implements
        ActionCallback, Observer, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    /**
     * Selects the branch in every callback method, and the same number means different things in
     * different methods: 0 is the notification settings fragment in onChanged but an
     * ExerciseTrainingContext in invoke. Any value with no case of its own falls into that
     * method's default branch.
     */
    public final int kind;
    /**
     * Receives the screen or context the callback acts on. Each branch casts it to the class that
     * its kind implies, so its class must match kind.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Keeps only kind and target, so two instances built with the same kind and target behave the
     * same whatever action is passed. Note the argument order: target comes before kind here.
     */
    public CallbackDispatcher(WorkoutPresenter.PresenterAction action, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 9 handles the exercise picker result for booking, 10 closes the create screen, and 11
     * handles a photo Uri. Every other kind treats the value as a Pair from the filter screen of
     * the self-assigned workout list.
     */
    @Override
    public void onActivityResult(Object o) {
        switch (kind) {
            case 9:
                BookingWorkoutActivity bookingWorkoutActivity = (BookingWorkoutActivity) target;
                ActivityResult result = (ActivityResult) o;
                int initialTab = BookingWorkoutActivity.INITIAL_TAB;
                // Fails at once with an exception if target is null, before any field of the
                // activity is read.
                Intrinsics.checkNotNullParameter(bookingWorkoutActivity, "this$0");
                // A cancelled result does nothing and leaves the pending exercise and superserie
                // selections in place for the next result.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    // A missing Intent or a missing extra yields null. That skips every launch and
                    // also skips the clearing of the pending selections below.
                    ArrayList<ExerciseBankItem> newExercises = intent != null
                            ? intent.getParcelableArrayListExtra("ADD_EXERCISES_KEY") : null;
                    if (newExercises != null) {
                        // The pending selections give four cases. Superserie and exercise both
                        // set: the first picked item goes into that superserie with that exercise.
                        // Superserie only: all picked items are added to it. Exercise only: the
                        // first picked item goes to that exercise. Neither: all picked items are
                        // added.
                        WorkoutSuperSerieItem superPosition = bookingWorkoutActivity.superSerieItem;
                        if (superPosition != null) {
                            WorkoutExerciseItem workoutExercise =
                                    bookingWorkoutActivity.exerciseItem;
                            // The local unit works as a flag. It is set to Unit.INSTANCE only when
                            // an exercise item was pending, and the fallback below runs only while
                            // it is still null.
                            Unit unit;
                            if (workoutExercise != null) {
                                BookingWorkoutViewModel filterViewModel =
                                        bookingWorkoutActivity.getFilterViewModel();
                                // CollectionsKt.first throws NoSuchElementException on an empty
                                // list, so an empty selection with a pending exercise fails here
                                // instead of adding nothing.
                                AddExerciseToSuperSerieCoroutine addToSuperSerie =
                                        new AddExerciseToSuperSerieCoroutine(
                                                filterViewModel,
                                                superPosition,
                                                workoutExercise,
                                                CollectionsKt.first(newExercises),
                                                null);
                                filterViewModel.getClass();
                                // launch returns at once. The coroutine runs in the view model's
                                // scope, so it is cancelled if that view model is cleared before
                                // the coroutine finishes.
                                BuildersKt.launch(
                                        ViewModelKt.getViewModelScope(filterViewModel),
                                        EmptyCoroutineContext.INSTANCE,
                                        CoroutineStart.DEFAULT,
                                        addToSuperSerie);
                                unit = Unit.INSTANCE;
                            } else {
                                unit = null;
                            }
                            // Reached with unit null only when no exercise item was pending. In
                            // that case every picked item is added to the pending superserie.
                            if (unit == null) {
                                BookingWorkoutViewModel filterViewModel2 =
                                        bookingWorkoutActivity.getFilterViewModel();
                                AddExerciseToWorkoutCoroutine addToWorkout =
                                        new AddExerciseToWorkoutCoroutine(
                                                filterViewModel2,
                                                superPosition,
                                                newExercises,
                                                null);
                                filterViewModel2.getClass();
                                BuildersKt.launch(
                                        ViewModelKt.getViewModelScope(filterViewModel2),
                                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        addToWorkout);
                            }
                        } else {
                            WorkoutExerciseItem workoutExercise =
                                    bookingWorkoutActivity.exerciseItem;
                            Unit unit;
                            // Same flag pattern as the superserie branch, but with no superserie
                            // pending.
                            if (workoutExercise != null) {
                                BookingWorkoutViewModel filterViewModel3 =
                                        bookingWorkoutActivity.getFilterViewModel();
                                AddExerciseCoroutine addExercise =
                                        new AddExerciseCoroutine(
                                                filterViewModel3,
                                                workoutExercise,
                                                CollectionsKt.first(newExercises),
                                                null);
                                filterViewModel3.getClass();
                                BuildersKt.launch(
                                        ViewModelKt.getViewModelScope(filterViewModel3),
                                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        addExercise);
                                unit = Unit.INSTANCE;
                            } else {
                                unit = null;
                            }
                            // Neither a superserie nor an exercise was pending, so the whole list
                            // goes to AddExercisesCoroutine.
                            if (unit == null) {
                                BookingWorkoutViewModel filterViewModel4 =
                                        bookingWorkoutActivity.getFilterViewModel();
                                AddExercisesCoroutine addExercises =
                                        new AddExercisesCoroutine(
                                                filterViewModel4,
                                                newExercises,
                                                null);
                                filterViewModel4.getClass();
                                BuildersKt.launch(
                                        ViewModelKt.getViewModelScope(filterViewModel4),
                                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        addExercises);
                            }
                        }
                        // Clearing both selections after the launch means the next picker result
                        // with no new selection takes the plain add path. The coroutines already
                        // hold their own references to the items.
                        bookingWorkoutActivity.exerciseItem = null;
                        bookingWorkoutActivity.superSerieItem = null;
                    }
                }
                break;
            case 10:
                CreateWorkoutActivity createWorkoutActivity = (CreateWorkoutActivity) target;
                ActivityResult result2 = (ActivityResult) o;
                int initialTab2 = CreateWorkoutActivity.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(createWorkoutActivity, "this$0");
                // Finishes the activity for every result code and ignores the result's data.
                createWorkoutActivity.finish();
                break;
            case 11:
                SaveWorkoutSessionActivity saveWorkoutSessionActivity =
                        (SaveWorkoutSessionActivity) target;
                Uri uri = (Uri) o;
                int noPosition = SaveWorkoutSessionActivity.NO_POSITION;
                Intrinsics.checkNotNullParameter(saveWorkoutSessionActivity, "this$0");
                // Stays null only when uri is null. Both non-null paths set it, including the
                // CLOSE_VIEW path that uploads nothing.
                Unit photoResult = null;
                if (uri != null) {
                    // A Uri whose text is CLOSE_VIEW skips the upload but still counts as handled,
                    // so no toast is shown for it.
                    if (!Intrinsics.areEqual(uri.toString(), "CLOSE_VIEW")) {
                        SaveToMyWorkoutsViewModel saveViewModel =
                                (SaveToMyWorkoutsViewModel) saveWorkoutSessionActivity.viewModelDelegate.getValue();
                        PhotoSourceAction photoSourceAction = saveWorkoutSessionActivity.photoActions;
                        // The upload needs photoActions to be set up already. Without it,
                        // UninitializedPropertyAccessException is thrown and nothing is launched.
                        if (photoSourceAction != null) {
                            saveViewModel.getClass();
                            BuildersKt.launch(
                                    ViewModelKt.getViewModelScope(saveViewModel), EmptyCoroutineContext.INSTANCE,
                                    CoroutineStart.DEFAULT, new UploadPhotoAction(saveViewModel,
                                            photoSourceAction, uri, null));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("photoActions");
                            throw null;
                        }
                    }
                    photoResult = Unit.INSTANCE;
                }
                // A null Uri is reported to the user as an image that is too large.
                if (photoResult == null) {
                    Toast.makeText(saveWorkoutSessionActivity, R.string.txt_image_very_big, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                SelfAssignedWorkoutListActivity selfAssignedWorkoutListActivity =
                        (SelfAssignedWorkoutListActivity) target;
                // The first element says whether filters should be applied, and the second carries
                // the chosen FiltersSelected. A false flag leaves the list unchanged.
                Pair pair = (Pair) o;
                int noResultCode = SelfAssignedWorkoutListActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(selfAssignedWorkoutListActivity, "this$0");
                if (((Boolean) pair.getFirst()).booleanValue()) {
                    SelfAssignedWorkoutViewModel selfAssignedViewModel =
                            (SelfAssignedWorkoutViewModel) selfAssignedWorkoutListActivity.viewModelDelegate.getValue();
                    FiltersSelected filtersSelected = (FiltersSelected) pair.getSecond();
                    selfAssignedViewModel.getClass();
                    Intrinsics.checkNotNullParameter(filtersSelected, "filterSelected");
                    // Stores the filters before applying them, so later sort or order changes can
                    // reuse them. The current sort and order are kept as they are.
                    selfAssignedViewModel.setFiltersSelected(filtersSelected);
                    selfAssignedViewModel.applyFilters(filtersSelected,
                            selfAssignedViewModel.getCurrentSort(),
                            selfAssignedViewModel.getCurrentOrder());
                }
                break;
        }
    }

    /**
     * Ignores kind and always treats target as a WorkoutFragment.
     */
    @Override
    public void onRefresh() {
        WorkoutFragment fragment = (WorkoutFragment) target;
        int defaultIndex = WorkoutFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        WorkoutViewModel viewModel = fragment.getViewModel();
        // The week number from the arguments is passed as LoadSessionsCoroutine's offset, and the
        // day number as its limit.
        int offset = fragment.getArgs().getNumberWeek();
        int limit = fragment.getArgs().getNumberDay();

        // Empties the view model's shared sessionList before launching, so observers of that list
        // see it empty until the coroutine fills it again.
        viewModel.sessionList.clear();
        LoadSessionsCoroutine loadSessionsCoroutine = new LoadSessionsCoroutine(viewModel, offset, limit, null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadSessionsCoroutine);
    }

    /**
     * Kinds 0 to 6 each map to one screen. Every other kind treats target as a
     * WorkoutDetailsFragment that receives an observation string.
     */
    @Override
    public void onChanged(Object t) {
        switch (kind) {
            case 0:
                NotificationNoticesSettingsFragment notificationNoticesFragment =
                        (NotificationNoticesSettingsFragment) target;
                String data = (String) t;
                int zeroValue = NotificationNoticesSettingsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(notificationNoticesFragment, "this$0");
                NotificationNoticesBinding notificationNoticesBinding = notificationNoticesFragment.binding;
                // The binding exists only while the view is created, so an update that arrives
                // without it throws.
                if (notificationNoticesBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hides the loading indicator before showing the message, so the spinner does not
                // stay up behind the toast.
                notificationNoticesBinding.loading.setVisibility(View.GONE);
                Toast.makeText(notificationNoticesFragment.getActivity(), data, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                CategoriesShopFragment categoriesShopFragment =
                        (CategoriesShopFragment) target;
                ShopHighlightsProducts shopHighlightsProducts = (ShopHighlightsProducts) t;
                int defaultIndex = CategoriesShopFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(categoriesShopFragment, "this$0");
                CategoriesAdapter categoriesAdapter = categoriesShopFragment.productsAdapter;
                // A null adapter drops the update silently, but an adapter that is present
                // requires a category selection or the code throws.
                if (categoriesAdapter != null) {
                    CategorySelection categorySelection = categoriesShopFragment.categorySelected;
                    if (categorySelection != null) {
                        categoriesAdapter.highlights = shopHighlightsProducts;
                        categoriesAdapter.selection = categorySelection;
                        Boolean valueOf = Boolean.FALSE;
                        // Notifies only position 0 with the payload FALSE, so only the first item
                        // rebinds, as a partial update.
                        categoriesAdapter.notifyItemRangeChanged(0, 1, valueOf);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("categorySelected");
                        throw null;
                    }
                }
                break;
            case 2:
                // The value is a string resource id. It is checked for null only when a message
                // listener is attached.
                Integer num = (Integer) t;
                BookingPlaceFragment bookingPlaceFragment = (BookingPlaceFragment) target;
                int defaultPlaceValue = BookingPlaceFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(bookingPlaceFragment, "this$0");
                MessageListener messageListener = bookingPlaceFragment.messageListener;
                if (messageListener != null) {
                    Intrinsics.checkNotNullExpressionValue(num, "resource");
                    messageListener.showMessage(
                            bookingPlaceFragment.getString(num));
                }
                break;
            case 3:
                CalendarExerciseListDetailsFragment calendarExerciseListDetailsFragment =
                        (CalendarExerciseListDetailsFragment) target;
                Exercise exercise = (Exercise) t;
                int defaultIndex3 = CalendarExerciseListDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(calendarExerciseListDetailsFragment, "this$0");
                LoadingUtil loadingUtil = calendarExerciseListDetailsFragment.loadingUtil;
                // Hides the loading view first, whatever the outcome. A missing loadingUtil throws
                // instead.
                if (loadingUtil != null) {
                    loadingUtil.hide();
                    // The local removedResult stays null when the exercise is null or the adapter
                    // is missing. Both cases show the generic error toast.
                    Unit removedResult = null;
                    if (exercise != null) {
                        WorkoutExerciseAdapter workoutExerciseAdapter =
                                calendarExerciseListDetailsFragment.adapter;
                        if (workoutExerciseAdapter != null) {
                            workoutExerciseAdapter.removeExercise(exercise);
                            removedResult = Unit.INSTANCE;
                        }
                    }
                    if (removedResult == null) {
                        Toast.makeText(calendarExerciseListDetailsFragment.requireContext(),
                                R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingUtil");
                    throw null;
                }
                return;
            case 4:
                SelfTrainingFragment selfTrainingFragment = (SelfTrainingFragment) target;
                ArrayList arrayList = (ArrayList) t;
                int initalIndex = SelfTrainingFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(selfTrainingFragment, "this$0");
                SelfTrainingAdapter selfTrainingAdapter = selfTrainingFragment.adapter;
                // A null adapter ignores the update. A null list throws from the check on the next
                // line.
                if (selfTrainingAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                    // The removal count comes from the old item count and the insertion count from
                    // the new one. Position 0 is never touched. For example, an old count of 5
                    // reports positions 1 to 4 removed.
                    int size = selfTrainingAdapter.getItemCount() - 1;
                    selfTrainingAdapter.notifyItemRangeRemoved(1, size);
                    // Set before the refill, so the getItemCount call in the insert notification
                    // reflects the state after sessions exist.
                    selfTrainingAdapter.hasSessions = true;
                    ArrayList items = selfTrainingAdapter.items;
                    items.clear();
                    items.addAll(arrayList);
                    selfTrainingAdapter.notifyItemRangeInserted(1, selfTrainingAdapter.getItemCount() - 1);
                    break;
                }
                break;
            case 5: {
                AddOrReplaceExerciseFragment addOrReplaceFragment =
                        (AddOrReplaceExerciseFragment) target;
                // True finishes the host activity. False hides the loading view and shows a
                // dialog. Null, or a missing activity, falls through to the error toast.
                Boolean bool = (Boolean) t;
                int defaultValue = AddOrReplaceExerciseFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(addOrReplaceFragment, "this$0");
                Unit handled = null;
                if (bool != null) {
                    if (bool.booleanValue()) {
                        Activity activity = addOrReplaceFragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                            handled = Unit.INSTANCE;
                        }
                    } else {
                        addOrReplaceFragment.hideLoading();
                        FragmentManager supportFragmentManager =
                                addOrReplaceFragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager,
                                "childFragmentManager");
                        // The dialog is attached to this fragment's child fragment manager, so it
                        // follows this fragment's lifecycle.
                        ColorResources.showDialog(addOrReplaceFragment.requireActivity(),
                                supportFragmentManager);
                        handled = Unit.INSTANCE;
                    }
                }
                // Covers both a null value and a true value with no attached activity. Both hide
                // the loading view and show a long error toast.
                if (handled == null) {
                    addOrReplaceFragment.hideLoading();
                    Toast.makeText(addOrReplaceFragment.requireActivity(),
                            R.string.txt_generic_error_message, Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 6:
                SessionsTrainingFragment sessionsTrainingFragment =
                        (SessionsTrainingFragment) target;
                SessionResume sessionResume = (SessionResume) t;
                int initalIndex2 = SessionsTrainingFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(sessionsTrainingFragment, "this$0");
                SessionListBinding sessionListBinding = sessionsTrainingFragment.binding;
                if (sessionListBinding != null) {
                    // Hides the container and stops the swipe spinner before the null check, so
                    // both happen even when loading failed.
                    sessionListBinding.container.setVisibility(View.GONE);
                    SessionListBinding sessionListBinding2 = sessionsTrainingFragment.binding;
                    if (sessionListBinding2 != null) {
                        sessionListBinding2.swipeRefresh.setRefreshing(false);
                        // A null resume shows only a short error toast, and the old adapter stays
                        // on the recycler view.
                        if (sessionResume != null) {
                            MemberWorkoutResume memberWorkoutResume =
                                    sessionResume.getMemberWorkoutResume();
                            List<MemberWorkoutSession> memberWorkoutSessions = sessionResume.getMemberWorkoutSessions();
                            // The adapter gets the date of the day currently selected in the view
                            // model, read when the data arrives.
                            String date = sessionsTrainingFragment.getViewModel().selectedDay.getValue().getDate();
                            ExerciseActions exerciseActions = sessionsTrainingFragment.getSessionListener();

                            SessionsAdapter sessionsAdapter = new SessionsAdapter(memberWorkoutResume,
                                    memberWorkoutSessions, exerciseActions, date);
                            sessionsTrainingFragment.setSessionsAdapter(sessionsAdapter);
                            SessionListBinding sessionListBinding3 = sessionsTrainingFragment.binding;
                            if (sessionListBinding3 != null) {
                                sessionListBinding3.recyclerView.setAdapter(sessionsAdapter);
                                Looper mainLooper = Looper.getMainLooper();
                                // Posts RefreshRunnable on the main thread 500 ms after the
                                // adapter is set, so it runs after the new list is attached.
                                new Handler(mainLooper).postDelayed(new RefreshRunnable(7, sessionsTrainingFragment), 500L);
                                // Any failure here is swallowed, whether a bad stored date, a
                                // rounding error or a missing resume. The list still fades in
                                // below.
                                try {
                                    SessionPreferences sessionPreferences =
                                            sessionsTrainingFragment.getViewModel().sessionPreferences;
                                    SharedPreferences sharedPreferences = sessionPreferences.preferences;
                                    String lastDateKey = sessionPreferences.lastDateKey;

                                    // An absent key reads as an empty string, which counts as not
                                    // shown today.
                                    String lastDate = sharedPreferences.getString(lastDateKey, "");
                                    // Only shown once a day: skip when the stored date is today
                                    boolean shownToday = false;
                                    if (!(lastDate != null ? lastDate : "").isEmpty()) {
                                        Locale locale = Locale.getDefault();
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
                                        // Both sides are parsed from yyyy-MM-dd strings in the
                                        // default locale and time zone, so they compare midnights.
                                        // A stored value equal to today's formatted string gives
                                        // equal times.
                                        if (simpleDateFormat.parse(lastDate).getTime() == simpleDateFormat.parse(simpleDateFormat.format(Calendar.getInstance().getTime())).getTime()) {
                                            shownToday = true;
                                        }
                                    }
                                    if (!shownToday) {
                                        SessionPreferences sessionPreferences2 = sessionsTrainingFragment.getViewModel().sessionPreferences;
                                        Locale locale2 = Locale.getDefault();
                                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", locale2);
                                        String format = simpleDateFormat2.format(Calendar.getInstance().getTime());
                                        Intrinsics.checkNotNullExpressionValue(format, "simpleDateFormat.format(…endar.getInstance().time)");
                                        sessionPreferences2.getClass();
                                        // Today is saved before the progress is computed, so the
                                        // progress is marked as shown even if the steps after this
                                        // fail.
                                        sessionPreferences2.preferences.edit().putString(sessionPreferences2.lastDateKey, format).apply();
                                        // Float division: 3 validated of 4 total gives 0.75, and
                                        // rounding 75.0 yields 75. 0 of 0 gives NaN, roundToInt
                                        // throws, and the catch swallows it after the date is
                                        // already saved.
                                        float countValidatedSessions = (float) memberWorkoutResume.getCountValidatedSessions()
                                                / memberWorkoutResume.getCountTotalSessions();
                                        int progressDrawable = MathKt.roundToInt(countValidatedSessions * 100);
                                        // Zero progress posts nothing. Otherwise ProgressRunnable
                                        // runs 300 ms later on the main thread.
                                        if (progressDrawable > 0) {
                                            new Handler(Looper.getMainLooper()).postDelayed(new ProgressRunnable(progressDrawable, 3, sessionsTrainingFragment), 300L);
                                        }
                                    }
                                } catch (Exception unused) {
                                }
                                SessionListBinding sessionListBinding4 = sessionsTrainingFragment.binding;
                                if (sessionListBinding4 != null) {
                                    // Fades the recycler view in with no delay, after the delayed
                                    // tasks above have been posted.
                                    ViewAnimator.animateVisibility(sessionListBinding4.recyclerView, "binding.recyclerTrainingSessions", R.anim.anim_fade_in, 0);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Toast.makeText(sessionsTrainingFragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                        }
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                WorkoutDetailsFragment workoutDetailsFragment = (WorkoutDetailsFragment) target;
                String str = (String) t;
                int defaultIndex2 = WorkoutDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(workoutDetailsFragment, "this$0");
                WorkoutDetailsAdapter workoutDetailsAdapter = workoutDetailsFragment.viewHolder;
                // A missing adapter ignores the observation. A missing serie data or footer holder
                // skips only that part.
                if (workoutDetailsAdapter != null) {
                    BraroViaData braroViaData = workoutDetailsAdapter.serieData;
                    if (braroViaData != null) {
                        braroViaData.setObservation(str);
                    }

                    ExerciseViewHolder exerciseViewHolder = workoutDetailsAdapter.footerHolder;
                    if (exerciseViewHolder != null) {
                        // True for any non-null string, an empty one included. The footer update
                        // runs 500 ms later on the main thread.
                        boolean hasObservation = str != null;
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).postDelayed(new ObservationUpdateRunnable(2, exerciseViewHolder, hasObservation), 500L);
                    }
                }
                break;
        }
    }

    // Forwards the event to the presenter passed as argument
    @Override
    public void invoke(Object t) {
        // Here t is always the presenter. Only kind 0 uses target.
        switch (kind) {
            case 0:
                 ExerciseTrainingContext exerciseTrainingContext = ((ExerciseTrainingContext) target);
                 WorkoutPresenter workoutPresenter = (WorkoutPresenter) t;
                 // Kind 0 brackets a read of the context's count between beginUpdate and endUpdate
                 // on the presenter.
                 workoutPresenter.beginUpdate();
                 int count = exerciseTrainingContext.count;
                 workoutPresenter.endUpdate();
                 break;
            // Kind 1 starts the presenter, kind 2 stops it, and every other kind destroys it.
            case 1:
                 ((WorkoutPresenter)t).onStart();
                 break;
            case 2:
                 ((WorkoutPresenter)t).onStop();
                 break;
            default:
                 ((WorkoutPresenter)t).onDestroy();
                 break;
        }
    }
}
