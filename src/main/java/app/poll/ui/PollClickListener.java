/*
 * One click listener class serves two screens, picked by the variant number, and casts its four
 * untyped slots to match. Variant 0 looks up the poll answer whose icon equals the selected value
 * and passes it to a send callback. Any failure there shows a toast and is logged. Every other
 * variant builds a list of execution names, opens a single-choice selector dialog and attaches a
 * listener that gets the same executions.
 */
package app.poll.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.proyecto.easyfitmx.R;
import com.zalnerix.common.entities.api.polls.Answer;
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll;
import com.zalnerix.common.entities.api.polls.PollDataItem;
import com.zalnerix.common.entities.api.polls.Question;
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer;
import com.zalnerix.common.entities.api.training.workout.Execution;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import callbacks.ExerciseListener;

import analytics.Analytics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import dialogs.SportSelectorDialog;

import workout.viewholders.ExecutionSelectionListener;
import workout.viewholders.WorkoutConstants;

public final class PollClickListener implements View.OnClickListener {
    /**
     * Only 0 picks the poll branch; any other value opens the execution selector.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public PollClickListener(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        // Used only as the index while copying execution names in the default branch.
        int i = 0;
        switch (this.variant) {
            case 0:
                Function1 function1 = (Function1) this.first;
                PollDataItem pollDataItem = (PollDataItem) this.second;
                Context context = (Context) this.third;
                Ref.IntRef valueSelected = (Ref.IntRef) this.fourth;
                Intrinsics.checkNotNullParameter(function1, "$onSendCustomPoll");
                Intrinsics.checkNotNullParameter(pollDataItem, "$data");
                Intrinsics.checkNotNullParameter(valueSelected, "$valueSelected");
                try {
                    // The answer whose icon matches the slider value
                    Iterator<Answer> iterator = ((Question) pollDataItem.getQuestions().get(0)).getAnswers().iterator();
                    Answer answer;
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        answer = iterator.next();
                    } while (answer.getIcon() != valueSelected.element);
                    // Only one answer is sent, for the first question, with an empty string as the
                    // first field of QuestionAndAnswer.
                    function1.invoke(new ParamsAnswerPoll(pollDataItem.getIdPoll(), kotlin.collections.CollectionsKt.arrayListOf(new QuestionAndAnswer[]{new QuestionAndAnswer("", answer.getIdAnswer(), ((Question) pollDataItem.getQuestions().get(0)).getIdQuestion())})));
                    return;
                } catch (Exception e) {
                    Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                    Analytics.logException(e, null);
                    return;
                }
            default:
                WorkoutConstants workoutConstants = (WorkoutConstants) this.first;
                FragmentManager fragmentManager = (FragmentManager) this.second;
                Execution[] executionArr = (Execution[]) this.third;
                ExerciseListener workoutActions = (ExerciseListener) this.fourth;
                int stable = WorkoutConstants.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(workoutConstants, "this$0");
                Intrinsics.checkNotNullParameter(fragmentManager, "$childFragmentManager");
                Intrinsics.checkNotNullParameter(executionArr, "$executions");
                Intrinsics.checkNotNullParameter(workoutActions, "$actions");
                int dialogStable = SportSelectorDialog.DEFAULT_VALUE;
                // Names are copied in array order, so option n in the dialog lines up with
                // executionArr[n].
                ArrayList arrayList = new ArrayList();
                int length = executionArr.length;
                while (i < length) {
                    arrayList.add(executionArr[i].getName());
                    i++;
                }
                // The title string is resolved through the item view's context, so the holder's
                // view must be attached to a context.
                String string = workoutConstants.itemView.getContext().getString(R.string.txt_execution_type);
                // The dialog gets the holder's current selection, the title and the name list.
                SportSelectorDialog newInstance = SportSelectorDialog.Companion.newInstance(workoutConstants.getCurrentSelection(), string, arrayList);
                // The listener is set before show, and gets the same executions array that
                // produced the names, plus the holder, the actions and the dialog instance.
                newInstance.setListener(new ExecutionSelectionListener(executionArr, workoutConstants, workoutActions, newInstance));
                // The dialog is shown on the given child fragment manager under a fixed tag.
                newInstance.show(fragmentManager, "TAG_SINGLE_SELECTOR_ACTIVITY");
                return;
        }
    }
}
