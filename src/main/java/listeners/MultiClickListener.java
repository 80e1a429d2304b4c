/*
 * Routes a click to a questionnaire list, a routine session list, a sports list, a sessions list
 * or a percent view holder, chosen by kind, using a row position fixed at construction. Apart from
 * kind 0, each case casts target to its owner, checks that it is non-null, and calls that owner's
 * navigation or callback with the item or an index derived from the position.
 */
package listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.questionnaire.listeners.QuestionnaireDirections;
import app.training.PercentViewHolder;
import app.training.adapter.RoutineSessionAdapter;
import com.proyecto.easyfitmx.R;
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem;
import com.zalnerix.common.entities.api.training.addreplace.Sport;

import questionnaire.QuestionnaireListAdapter;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import training.adapters.ActivitiesAndSportsAdapter;
import training.adapters.SessionsAdapter;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public MultiClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        int position = this.position;
        Object target = this.target;
        // kind tells which owner the target is and what the click does
        switch (kind) {
            case 0:
                Objects.requireNonNull(target);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;

            case 1:
                QuestionnaireListAdapter questionnaireAdapter = (QuestionnaireListAdapter) target;
                Intrinsics.checkNotNullParameter(questionnaireAdapter, "this$0");
                Object questionnaireItem = questionnaireAdapter.listQuestionnaires.get(position);
                Intrinsics.checkNotNullExpressionValue(questionnaireItem, "listQuestionnaires[position]");
                StateQuestionnaireItem questionnaire = (StateQuestionnaireItem) questionnaireItem;
                QuestionnaireDirections directions = new QuestionnaireDirections(questionnaire);
                NavController navController = questionnaireAdapter.navController;
                Intrinsics.checkNotNullParameter(navController, "<this>");
                NavDestination destination = navController.getCurrentDestination();
                // NavController.navigate throws when the current destination has no such action,
                // so the click is dropped instead when the action is missing or there is no
                // current destination.
                if (destination != null && destination.getAction(R.id.action_to_questionnaire_fragment) != null) {
                    navController.navigate(directions);
                    return;
                }
                return;

            case 2:
                RoutineSessionAdapter routineAdapter = (RoutineSessionAdapter) target;
                int routineInit = RoutineSessionAdapter.CLASS_INIT;
                Intrinsics.checkNotNullParameter(routineAdapter, "this$0");
                // The routine actions receive position - 1, so row 1 opens session 0.
                routineAdapter.actions.goToRoutineSession(position - 1);
                return;

            case 3:
                ActivitiesAndSportsAdapter sportsAdapter = (ActivitiesAndSportsAdapter) target;
                int sportsInit = ActivitiesAndSportsAdapter.CLASS_INIT;
                Intrinsics.checkNotNullParameter(sportsAdapter, "this$0");
                // Sports are indexed directly by position, without the offset used for routine
                // sessions.
                Object sportItem = sportsAdapter.getActivitiesAndSportsCenter.getSports().get(position);
                Intrinsics.checkNotNullExpressionValue(sportItem, "getActivitiesAndSportsCenter.sports[position]");
                sportsAdapter.delegate.onSportSelected((Sport) sportItem);
                return;

            case 4:
                SessionsAdapter sessionsAdapter = (SessionsAdapter) target;
                Intrinsics.checkNotNullParameter(sessionsAdapter, "this$0");
                // Rows up to currentSessionIndex are always clickable; a later row is clickable
                // only when its session state is 0. Example: with currentSessionIndex 2, a click
                // on row 2 calls onSessionClick(1) without reading the list, and row 4 calls
                // onSessionClick(3) only if sessions[3] has state 0.
                if (position <= sessionsAdapter.currentSessionIndex || sessionsAdapter.sessions.get(position - 1).getSessionState() == 0) {
                    sessionsAdapter.listener.onSessionClick(position - 1);
                    return;
                }
                return;

            default:
                PercentViewHolder percentHolder = (PercentViewHolder) target;
                int percentInit = PercentViewHolder.CLASS_INIT;
                Intrinsics.checkNotNullParameter(percentHolder, "this$0");
                // The holder's listener receives the position unchanged.
                percentHolder.getListener().onPercentClick(position);
                return;
        }
    }

    /**
     * Sets the same fields as the three-argument constructor, with kind fixed at 4 so clicks take
     * the sessions case.
     */
    public MultiClickListener(int position, SessionsAdapter target) {
        this.kind = 4;
        this.position = position;
        this.target = target;
    }
}
