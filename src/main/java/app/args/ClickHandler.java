/*
 * One click listener whose int kind picks the body to run and whose target is the fragment,
 * adapter or callback it acts on. Kinds 0 to 3 navigate to log registration, open an objective
 * selector, reload exercises, or save or replace a sport. Kinds 4 to 6 only forward to a confirm,
 * a not-editable dialog or a dismiss. Any other kind hides a loading view's content. The casts in
 * each body mean kind must match target when the listener is built.
 */
package app.args;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.training.adapter.ObjectiveFilterAdapter;
import app.training.adapter.ObjectiveSelectedListener;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.proyecto.easyfitmx.R;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.Sport;
import com.zalnerix.common.entities.api.training.series.BraroVia;
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData;
import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment;
import com.zalnerix.training.selftraining.fragment.SelfTrainingExerciseListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceSportDetailFragment;

import databinding.AddOrReplaceSportBinding;
import databinding.SelfTrainingListBinding;

import app.training.addreplace.LoadingView;

import java.util.ArrayList;
import java.util.Map;

import callbacks.ActionsCallback;
import callbacks.ExerciseActions;
import listeners.ExerciseListener;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import dialogs.SportSelectorDialog;

import addreplace.AddOrReplaceSportViewModel;
import addreplace.ReplaceExerciseRoutine;
import addreplace.SaveSportCoroutine;

public final class ClickHandler implements View.OnClickListener {

	// Selects which click body runs for this instance
	public final int kind;
	// Object the selected click body acts on
	public final Object target;

	public ClickHandler(final int kind, final Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onClick(final View view) {
		switch (kind) {
			case 0: {
				final TypeRegisterSportActivityFragment fragment = (TypeRegisterSportActivityFragment) target;
				final NavController navController = fragment.getNavController();
				final int selectedPosition = fragment.getSelectedPosition();
				final RegisterSportActivityArgs args = fragment.getNavArgs();
				final NavDestination currentDestination = navController.getCurrentDestination();
				// Only navigate when the current destination still offers this action
				if (currentDestination != null && currentDestination.getAction(R.id.action_to_register_logs_in_calendar_fragment) != null) {
					// For example, selectedPosition 2 is sent as subFilterId 2 together with the
					// date from the args under timeInMillis.
					final Bundle bundle = new Bundle();
					bundle.putInt("subFilterId", selectedPosition);
					bundle.putLong("timeInMillis", args.getTimeInMillis());
					navController.navigate(R.id.action_to_register_logs_in_calendar_fragment, bundle);
				}
				return;
			}
			case 1: {
				final ObjectiveFilterAdapter adapter = (ObjectiveFilterAdapter) target;
				final Map<Integer, String> objectives = adapter.objectives;
				// With no objectives, the click does nothing and no dialog opens.
				if (!objectives.isEmpty()) {
					final ArrayList list = new ArrayList<>();
					// The "all" entry goes first, so selector positions are shifted by one from
					// the map's values. For example, {5: "Strength", 7: "Cardio"} gives ["all",
					// "Strength", "Cardio"].
					list.add(adapter.itemView.getContext().getString(R.string.txt_all_routine));
					list.addAll(objectives.values());
					final SportSelectorDialog sportSelectorDialog = SportSelectorDialog.Companion.newInstance(adapter.selectedObjective, null, list);
					// The listener gets both the adapter and the dialog so the choice can be
					// applied back to this adapter.
					sportSelectorDialog.setListener(new ObjectiveSelectedListener(adapter, sportSelectorDialog));
					sportSelectorDialog.show(adapter.fragmentManager, "TAG_SINGLE_SELECTOR_OBJECTIVE");
				}
				return;
			}
			case 2: {
				final SelfTrainingExerciseListFragment fragment = (SelfTrainingExerciseListFragment) target;
				final SelfTrainingListBinding binding = fragment.binding;
				// The list is hidden and the loading layout shown before the request, so the old
				// content is not visible while exercises reload.
				binding.recyclerSelfTrainingContent.setVisibility(View.GONE);
				final SelfTrainingListBinding binding2 = fragment.binding;
				binding2.layoutLoading.setVisibility(View.VISIBLE);
				// Exercises are requested by the workout header id of the routine passed in the
				// args.
				fragment.getViewModel().loadExercises(fragment.getArgs().getRoutine().getIdWorkoutHeader());
				return;
			}
			case 3: {
				final AddOrReplaceSportDetailFragment fragment = (AddOrReplaceSportDetailFragment) target;
				final AddOrReplaceSportBinding binding3 = fragment.binding;
				final View layoutButtonAddOrReplace = binding3.layoutButtonAddOrReplace;
				// The action button slides out and loading shows before either path starts, so the
				// button is gone while the work runs.
				layoutButtonAddOrReplace.startAnimation(AnimationUtils.loadAnimation(layoutButtonAddOrReplace.getContext(), R.anim.anim_bottom_down));
				layoutButtonAddOrReplace.setVisibility(View.GONE);
				final AddOrReplaceSportBinding binding4 = fragment.binding;
				binding4.loadingLayout.setVisibility(View.VISIBLE);
				// Mode 0 saves the chosen sport as a new entry; any other mode replaces the
				// exercise held in basicData with the sport's id.
				if (fragment.getArgs().mode == 0) {
					final AddOrReplaceSportViewModel viewModel = fragment.getViewModel();
					final Sport newSport = fragment.getArgs().sport;
					final AddOrReplaceBasicData basicData = fragment.getArgs().basicData;
					// The current braroViaData value is read at click time and may be null if
					// nothing has been set yet.
					final BraroVia braroVia = (BraroVia) fragment.braroViaData.getValue();
					final AddOrReplaceSportBinding binding5 = fragment.binding;
					// String.valueOf turns a null text into the literal "null".
					final String notes = String.valueOf(binding5.etObservation.getText());
					BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
							new SaveSportCoroutine(viewModel, newSport, basicData, braroVia, notes, null));
				} else {
					final AddOrReplaceSportViewModel viewModel2 = fragment.getViewModel();
					final Exercise exerciseReplace = fragment.getArgs().basicData.getExercise();
					final int newExerciseId = fragment.getArgs().sport.getId();
					// Without an exercise to replace, no coroutine starts, and replaceResult is
					// set to null instead.
					if (exerciseReplace != null) {
						BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
								new ReplaceExerciseRoutine(viewModel2, exerciseReplace, newExerciseId, null));
					} else {
						viewModel2.replaceResult.setValue(null);
						Unit unit = Unit.INSTANCE;
					}
				}
				return;
			}
			case 4: {
				final ActionsCallback actions = (ActionsCallback) target;
				// The action is delegated to the callback's confirm.
				actions.confirm();
				return;
			}
			case 5: {
				// The session's add button when the member may not change it: the screen says so.
				final ExerciseListener actions = (ExerciseListener) target;
				actions.showNotEditableDialog();
				return;
			}
			case 6: {
				final ExerciseActions actions = (ExerciseActions) target;
				// The action is delegated to the callback's dismiss.
				actions.dismiss();
				return;
			}
			default: {
				final LoadingView loadingView = (LoadingView) target;
				// Only the content view is hidden; the LoadingView itself is left as it is.
				loadingView.contentView.hide();
				return;
			}
		}
	}
}
