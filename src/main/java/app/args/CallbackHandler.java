/*
 * A single class that acts as a LiveData observer, an activity-result callback and a cancellation
 * token at once. The int kind picks which body runs, and target is the screen, adapter or job that
 * body acts on. onActivityResult treats kind 6 as a super-serie ordering result for the booking
 * screen and every other kind as a permission map for the save-session screen. onChanged hides
 * loading indicators and then, by kind, finishes the host activity, shows a dialog, fills a list,
 * refreshes an exercise or goes back, with a generic error toast as the fallback. Each body casts
 * target and the incoming value to fixed types, so kind must match both the target and the stream
 * or launcher the instance is registered on.
 */
package app.args;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.workout.coroutines.BookingWorkoutViewModel;
import app.workout.coroutines.SaveToMyWorkoutsViewModel;
import app.workout.coroutines.SuperSerieOrderedCoroutine;
import app.workout.ui.PhotoSourceAction;

import app.training.adapter.RoutineSessionAdapter;
import app.navigation2.ConfirmDialogListener;
import app.navigation2.AssignRoutineDialogs;
import routinescreen.RoutineSessionFragment;

import viewutils.ViewAnimator;

import loading.LoadingUtil;
import app.permissions.PermissionState;

import com.proyecto.easyfitmx.R;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.workout.RoutineSession;
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment;
import com.zalnerix.training.selftraining.fragment.SelfTrainingExerciseDetailsFragment;
import com.zalnerix.training.selftraining.fragment.SelfTrainingSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseDetailFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.workout.activities.BookingWorkoutActivity;
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity;
import com.twilio.conversations.CancellationToken;

import databinding.ExerciseDetailBinding;
import databinding.RegisterLogsBinding;
import databinding.SelfTrainingListBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import text.ColorResources;

import training.adapters.WorkoutExerciseAdapter;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class CallbackHandler implements Observer, ActivityResultCallback, CancellationToken {

	// Selects which callback body runs for this instance
	public final int kind;
	// Object the selected callback acts on
	public final Object target;

	/**
	 * Nothing is checked here; a kind that does not match target only fails with a
	 * ClassCastException once a callback fires.
	 */
	public CallbackHandler(final int kind, final Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onActivityResult(final Object result) {
		// The only check is for 6, so any other kind, not just one specific value, takes the
		// permission branch.
		switch (kind) {
			case 6: {
				final BookingWorkoutActivity activity = (BookingWorkoutActivity) target;
				final ActivityResult it = (ActivityResult) result;
				// -1 is Activity.RESULT_OK; a cancelled result, or one without the
				// SUPER_SERIE_ORDERED extra, launches nothing.
				if (it.getResultCode() == -1) {
					final Intent intent = it.getData();
					final WorkoutSuperSerieItem superSerie;
					if (intent != null) {
						superSerie = (WorkoutSuperSerieItem) intent.getParcelableExtra("SUPER_SERIE_ORDERED");
					} else {
						superSerie = null;
					}
					if (superSerie != null) {
						final BookingWorkoutViewModel filterViewModel = activity.getFilterViewModel();
						// The coroutine runs in the view model's scope, so it is cancelled when
						// that view model is cleared, not when this activity stops.
						BuildersKt.launch(ViewModelKt.getViewModelScope(filterViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
								new SuperSerieOrderedCoroutine(filterViewModel, superSerie, null));
					}
				}
				return;
			}
			default: {
				final SaveWorkoutSessionActivity activity = (SaveWorkoutSessionActivity) target;
				// The result maps each requested permission name to a Boolean grant; a null grant
				// value would throw when it is unboxed below.
				final Map it = (Map) result;
				// Keeps only the permissions that were denied
				final Map deniedPermissions = new LinkedHashMap<>();
				for (Map.Entry entry : (Set<Map.Entry>) it.entrySet()) {
					if (!(Boolean) entry.getValue()) {
						deniedPermissions.put(entry.getKey(), entry.getValue());
					}
				}
				final Lazy vm = activity.viewModelDelegate;
				// An empty map also counts as fully granted. For example, {CAMERA: true,
				// READ_MEDIA_IMAGES: false} leaves one denied entry and goes to the else branch.
				if (deniedPermissions.isEmpty()) {
					final SaveToMyWorkoutsViewModel vm2 = (SaveToMyWorkoutsViewModel) vm.getValue();
					vm2.setPermissionState(PermissionState.PERMISSIONS_NOT_CONSULTED);
					final PhotoSourceAction photoActions = activity.photoActions;
					if (photoActions == PhotoSourceAction.TakePhotoAction) {
						// The new photo Uri is stored on the activity and handed to the camera
						// launcher as the file to write to.
						final Uri uri = activity.imageUri = vm2.newPhotoUri();
						activity.cameraLauncher.launch(uri);
					} else {
						// Any photoActions value other than TakePhotoAction, including null, opens
						// the picker limited to images.
						activity.galleryLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
					}
				} else {
					final int n = Build.VERSION.SDK_INT;
					// From API 33 the storage permission to test is READ_MEDIA_IMAGES; below that
					// it is READ_EXTERNAL_STORAGE.
					final String str = (n >= 33) ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
					// shouldShowRequestPermissionRationale returns false once the user has chosen
					// not to be asked again. The state is marked permanent only when neither the
					// storage nor the camera rationale would show.
					if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, str) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")) {
						((SaveToMyWorkoutsViewModel) vm.getValue()).setPermissionState(PermissionState.SOME_OR_ALL_PERMISSIONS_REVOCATED_PERMANENT);
					} else {
						((SaveToMyWorkoutsViewModel) vm.getValue()).setPermissionState(PermissionState.SOME_OR_ALL_PERMISSIONS_REVOCATED);
					}
				}
				return;
			}
		}
	}

	@Override
	public void cancel() {
		// This ignores kind, and target must be a Job for any instance whose cancel is called.
		((Job) target).cancel((CancellationException) null);
	}

	@Override
	public void onChanged(final Object value) {
		// handled stays null unless a branch reaches its success path; cases 2, 3 and 4 use it to
		// decide whether to show the error toast.
		Unit handled = null;
		switch (kind) {
			case 0: {
				final RegisterActivityLogsInCalendarFragment fragment = (RegisterActivityLogsInCalendarFragment) target;
				final Boolean it = (Boolean) value;
				final RegisterLogsBinding binding = fragment.binding;
				binding.layoutLoading.setVisibility(View.GONE);
				// A null Boolean here would throw when unboxed. True closes the host activity, and
				// false shows the dialog inside this fragment.
				if (it) {
					final Activity hostActivity = fragment.getActivity();
					if (hostActivity != null) {
						hostActivity.finish();
					}
				} else {
					final RegisterLogsBinding binding2 = fragment.binding;
					binding2.layoutLoading.setVisibility(View.GONE);
					final FragmentManager childFragmentManager = fragment.getChildFragmentManager();
					ColorResources.showDialog(fragment.requireContext(), childFragmentManager);
				}
				return;
			}
			case 1: {
				final SelfTrainingExerciseDetailsFragment fragment = (SelfTrainingExerciseDetailsFragment) target;
				// This body ignores the emitted value and always shows the assign-routine
				// confirmation.
				AssignRoutineDialogs.assignRoutineDialog(fragment.requireContext(), new ConfirmDialogListener(fragment))
						.show(fragment.getChildFragmentManager(), "CONFIRM_DIALOG_TAG");
				// The loading layout is hidden 500 ms later on the main thread, after the dialog
				// has been requested.
				new Handler(Looper.getMainLooper()).postDelayed(() -> fragment.binding.layoutLoading.setVisibility(View.GONE), 500L);
				return;
			}
			case 2: {
				final SelfTrainingSessionListFragment fragment = (SelfTrainingSessionListFragment) target;
				final RoutineSession it3 = (RoutineSession) value;
				final SelfTrainingListBinding binding3 = fragment.binding;
				binding3.layoutLoading.setVisibility(View.GONE);
				// A null session leaves handled null, so the list stays empty and the error toast
				// shows.
				if (it3 != null) {
					final SelfTrainingListBinding binding4 = fragment.binding;
					final RoutineSessionAdapter routineAdapter = new RoutineSessionAdapter(it3, new RoutineSessionFragment(fragment, it3));
					binding4.recyclerSelfTrainingContent.setAdapter(routineAdapter);
					final SelfTrainingListBinding binding5 = fragment.binding;
					final View layoutButtonAssignRoutine = binding5.layoutButtonAssignRoutine;
					layoutButtonAssignRoutine.startAnimation(AnimationUtils.loadAnimation(layoutButtonAssignRoutine.getContext(), R.anim.anim_bottom_up));
					layoutButtonAssignRoutine.setVisibility(View.VISIBLE);
					final SelfTrainingListBinding binding6 = fragment.binding;
					ViewAnimator.animateVisibility(binding6.recyclerSelfTrainingContent, "binding.recyclerSelfTrainingContent", R.anim.anim_fade_in, 0);
					handled = Unit.INSTANCE;
				}
				if (handled == null) {
					Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
				}
				return;
			}
			case 3: {
				final AddOrReplaceExerciseDetailFragment fragment = (AddOrReplaceExerciseDetailFragment) target;
				final Boolean it4 = (Boolean) value;
				final ExerciseDetailBinding binding7 = fragment.binding;
				binding7.layoutLoading.setVisibility(View.GONE);
				// The toast shows for a null value and also for true when the fragment has no
				// activity, because handled is then never set.
				if (it4 != null) {
					if (it4) {
						final Activity hostActivity2 = fragment.getActivity();
						if (hostActivity2 != null) {
							hostActivity2.finish();
							handled = Unit.INSTANCE;
						}
					} else {
						final FragmentManager childFragmentManager2 = fragment.getChildFragmentManager();
						ColorResources.showDialog(fragment.requireContext(), childFragmentManager2);
						handled = Unit.INSTANCE;
					}
				}
				if (handled == null) {
					Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
				}
				return;
			}
			case 4: {
				final WorkoutFragment fragment = (WorkoutFragment) target;
				final Exercise exercise = (Exercise) value;
				final LoadingUtil loadingUtil = fragment.loadingUtil;
				loadingUtil.hide();
				if (exercise != null) {
					final WorkoutExerciseAdapter exerciseAdapter = fragment.exerciseAdapter;
					if (exerciseAdapter != null) {
						exerciseAdapter.updateExercise(exercise);
					}
					// A reload for the same week and day from the args is queued 300 ms later, but
					// only when the view model is not already loading.
					if (!fragment.getViewModel().isLoading()) {
						new Handler(Looper.getMainLooper())
								.postDelayed(() -> fragment.getViewModel().loadSession(fragment.getArgs().getNumberWeek(), fragment.getArgs().getNumberDay()), 300L);
					}
					handled = Unit.INSTANCE;
				}
				if (handled == null) {
					Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
				}
				return;
			}
			default: {
				final WorkoutDetailsFragment fragment = (WorkoutDetailsFragment) target;
				final Boolean it5 = (Boolean) value;
				// A null value throws when unboxed; the catch turns that into the same error toast
				// that false produces.
				try {
					if (it5) {
						// The loading helper comes from getPagerAdapter and is hidden only when it
						// is non-null, before navigating back.
						final LoadingUtil loadingUtil = fragment.getPagerAdapter();
						if (loadingUtil != null) {
							loadingUtil.hide();
						}
						final ComponentActivity componentActivity = fragment.getActivity();
						if (componentActivity != null) {
							componentActivity.onBackPressed();
						}
					} else {
						Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
					}
				} catch (NullPointerException ignored) {
					Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
				}
				return;
			}
		}
	}
}
