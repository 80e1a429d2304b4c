/*
 * Drives the workout screens end to end under Robolectric against CenterServer: finishing and
 * rating a booked class or the member's own workout, marking a favourite, reordering, adding or
 * replacing exercises from the bank, and creating a workout with blocks and super-series. Each
 * test logs in first. The helpers poll with a limit of 20 s. Activities are not chained by the
 * system. A test reads the intent a screen started from its shadow, runs or fakes the activity it
 * names, and feeds the outcome back with receiveResult. The block dialog is worked through its
 * window's semantics tree, since the rule cannot drive it.
 */
package com.zalnerix.workout

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import androidx.activity.ComponentActivity
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.navigation.compose.rememberNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.exercise.seeWorkoutNavHost
import app.login.LoginRepository
import app.workout.coroutines.AddExercisesToWorkoutAction
import app.workout.coroutines.ReplaceExerciseInWorkoutAction
import app.workout.coroutines.SeeWorkoutViewModel
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonObject
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.workout.activities.AddOrReplaceWorkoutExercisesActivity
import com.zalnerix.workout.activities.BookingWorkoutActivity
import com.zalnerix.workout.activities.CreateWorkoutActivity
import com.zalnerix.workout.activities.ReorderableWorkoutActivity
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity
import com.zalnerix.workout.activities.SeeWorkoutActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.shadows.ShadowDialog
import stubs.server.CenterServer
import stubs.server.WorkoutRoutes
import workoutdata.WorkoutRepository

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class WorkoutsTest {

    /**
     * The rule launches nothing; each test starts its own activity or content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        // Every test talks to CenterServer, so it starts before the login.
        CenterServer.start()
        // Firebase's default app is initialised before any activity is launched.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // runBlocking holds the test thread until the suspending login returns.
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Polls every 20 ms, letting Compose settle, for up to 20 000 ms. The final assertion checks
     * once more and fails with the given label.
     */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
        assertTrue("$what not in time", done())
    }

    /**
     * Looks in the unmerged tree, so text merged into a parent node is still found.
     */
    private fun waitForText(text: String) = waitUntil("\"$text\"") {
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The wait uses the unmerged tree, but the tap goes to the first match in the merged tree,
     * which is the node that carries the click.
     */
    private fun click(text: String) {
        waitForText(text)
        compose.onAllNodesWithText(text)[0].performClick()
        compose.waitForIdle()
    }

    /**
     * The nodes of the dialog on top, read from its window: under Robolectric the compose rule
     * never gets idle while a dialog holds a text field, so the block dialog is worked by hand.
     */
    private fun dialogNodes(): List<SemanticsNode> {
        // Each round advances the Compose clock by 100 ms and drains the main looper by hand
        // instead of waiting for idle. It then reads the dialog's nodes. The loop stops once a
        // node with "Guardar" text appears, or after 20 s, and returns whatever it last found.
        val end = System.currentTimeMillis() + 20_000
        var found: List<SemanticsNode>
        do {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            found = dialogNodesNow()
        } while (found.none { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Guardar" } == true } &&
            System.currentTimeMillis() < end)
        return found
    }

    private fun dialogNodesNow(): List<SemanticsNode> {
        // Flattens a view tree depth first, each view before its children.
        fun views(v: View): List<View> =
            listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // Flattens a semantics tree the same way, parent before children.
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // With no dialog shown yet, the list is empty, so dialogNodes keeps polling.
        val dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
        // The Compose host inside the dialog's window is the view that implements ViewRootForTest.
        // Its semantics owner gives the dialog's unmerged root.
        val owner = views(dialog.window!!.decorView).filterIsInstance<ViewRootForTest>().firstOrNull() ?: return emptyList()
        return nodes(owner.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** The block dialog's Save button: whether it is enabled, and its click. */
    private fun blockDialogSave(): Pair<Boolean, () -> Unit> {
        // first() throws if no "Guardar" node turned up before the time limit.
        var n: SemanticsNode? = dialogNodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Guardar" } == true }
        // The text sits inside the button, so the search climbs to the first ancestor that carries
        // the click action.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        // Enabled means the Disabled property is absent. The returned lambda runs the OnClick
        // action directly, bypassing the rule.
        return (SemanticsProperties.Disabled !in n!!.config) to { n.config[SemanticsActions.OnClick].action!!.invoke(); Unit }
    }

    /** Types [name] in the block dialog and saves it; the rule works again once the dialog is gone. */
    private fun nameBlock(name: String) {
        // The first node that accepts SetText is the dialog's name field. The text is set through
        // the action, not typed.
        dialogNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(name))
        val (enabled, save) = blockDialogSave()
        assertTrue(enabled)
        save()
        // Advancing the Compose clock by 500 ms lets the dialog close and the screen recompose
        // before the rule is used again.
        compose.mainClock.advanceTimeBy(500)
    }

    /** The states of a saved session's exercises, by name. */
    private fun states(session: JsonObject) = session.getAsJsonArray("details").map { it.asJsonObject }
        .filter { it.has("exercise") && !it.get("exercise").isJsonNull }
        .associate { it.getAsJsonObject("exercise").let { e -> e.get("title").asString to e.get("state").asString } }

    /**
     * Opens booking 501 through the "workoutData" extra and returns the scenario once its first
     * exercise is shown.
     */
    private fun openBooking() = ActivityScenario.launch<BookingWorkoutActivity>(
        Intent(ApplicationProvider.getApplicationContext(), BookingWorkoutActivity::class.java).putExtra("workoutData", "501")
    ).also { waitForText("Press banca") }

    @Test
    fun aBookedClassMarkedDoneAndRatedIsSentWithItsRating() {
        openBooking()
        click("Press banca")
        // Validates only the opened exercise, so the other one is still pending when the session
        // is finished.
        click("Validar")
        click("Finalizar")
        // One exercise is still pending: the code asks before finishing.
        waitForText("Tienes ejercicios sin validar")
        click("Validar todos los ejercicios")
        waitForText("¿Qué te ha parecido el entrenamiento?")
        // Index 3 is the fourth star node, which the assertion below expects to store as a score
        // of 4.
        compose.onAllNodesWithContentDescription("star")[3].performClick()
        click("Enviar valoración")
        // Waits until the server holds exactly one session.
        waitUntil("the session") { WorkoutRoutes.sessions().size() == 1 }
        val session = WorkoutRoutes.sessions()[0].asJsonObject
        // The session is tied to the booking id passed in the intent.
        assertEquals(501, session.get("idBooking").asInt)
        // Validating all exercises marks every one COMPLETED, including the one that was never
        // opened.
        assertEquals(mapOf("Press banca" to "COMPLETED", "Estiramiento de isquios" to "COMPLETED"), states(session))
        // The workout's validation is awaited on its own, apart from the session.
        waitUntil("the validation") { WorkoutRoutes.stored("w-centro-1")!!.has("validated") }
        assertEquals(4, WorkoutRoutes.stored("w-centro-1")!!.get("score").asInt)
    }

    @Test
    fun finishingABookedClassWithNothingDoneKeepsItPendingAndWithoutRating() {
        openBooking()
        click("Finalizar")
        // Finishing without validating skips the prompt's validation, so every exercise stays
        // PENDING.
        click("Terminar sin validar")
        // Skipping the rating leaves "score" stored as JSON null, while the workout is still
        // validated.
        click("Omitir")
        waitUntil("the session") { WorkoutRoutes.sessions().size() == 1 }
        assertEquals(
            mapOf("Press banca" to "PENDING", "Estiramiento de isquios" to "PENDING"),
            states(WorkoutRoutes.sessions()[0].asJsonObject)
        )
        waitUntil("the validation") { WorkoutRoutes.stored("w-centro-1")!!.has("validated") }
        assertTrue(WorkoutRoutes.stored("w-centro-1")!!.get("score").isJsonNull)
    }

    @Test
    fun myWorkoutMarkedDoneIsValidatedWithTheRating() {
        // Koin builds the view model with the workout's id as its parameter.
        val viewModel = GlobalContext.get().get<SeeWorkoutViewModel> { parametersOf("w-ana-1") }
        // What SeeWorkoutActivity sets as its content (the activity comes with the dispatchers).
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // Every callback is a no-op, so the test only sees what the view model and the server
            // do.
            seeWorkoutNavHost(viewModel, rememberNavController(), {}, {}, { _, _ -> }, { _, _ -> }, {}, {}, {})
        }
        click("Cinta de correr")
        click("Validar")
        click("Finalizar")
        click("Validar todos los ejercicios")
        waitForText("¿Qué te ha parecido el entrenamiento?")
        // Index 4 is the fifth star, stored as a score of 5.
        compose.onAllNodesWithContentDescription("star")[4].performClick()
        click("Enviar valoración")
        waitUntil("the validation") { WorkoutRoutes.stored("w-ana-1")!!.has("validated") }
        assertEquals(5, WorkoutRoutes.stored("w-ana-1")!!.get("score").asInt)
    }

    @Test
    fun theHeartKeepsMyWorkoutAsFavouriteAndShowsItWhenItOpensAgain() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SeeWorkoutActivity::class.java).putExtra("workoutId", "w-ana-1")
        // The heart is the toolbar's button after its title.
        val heart = { compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Entrenamiento")))[1] }
        val first = ActivityScenario.launch<SeeWorkoutActivity>(intent)
        waitForText("Cinta de correr")
        heart().performClick()
        // The tap is only trusted once the server's stored workout shows "isFavorite" as true.
        waitUntil("the favourite") { WorkoutRoutes.stored("w-ana-1")!!.get("isFavorite").asBoolean }
        // Back keeps the workout and closes the screen; opened again, the heart is full and a tap clears it.
        lateinit var seen: SeeWorkoutActivity
        // Back is pressed on the main thread through onActivity, and the activity is kept to watch
        // it finish.
        first.onActivity { seen = it; it.onBackPressedDispatcher.onBackPressed() }
        waitUntil("the close") { seen.isFinishing }
        // Closing the first scenario before relaunching keeps the two launches apart.
        first.close()
        lateinit var again: SeeWorkoutActivity
        ActivityScenario.launch<SeeWorkoutActivity>(intent).onActivity { again = it }
        waitForText("Cinta de correr")
        // The relaunched screen loads the favourite flag from the server into its view model's
        // state.
        assertTrue(again.viewModels.uiState.value.basicDataWorkout.isFavorite)
        heart().performClick()
        // A second tap clears the flag on the server.
        waitUntil("the favourite cleared") { !WorkoutRoutes.stored("w-ana-1")!!.get("isFavorite").asBoolean }
    }

    /** The reorder screen that [intent] opens, its first two rows swapped as a drag would, confirmed; its result. */
    private fun swapFirstTwoRows(intent: Intent): Instrumentation.ActivityResult {
        // The started intent must name ReorderableWorkoutActivity before it is launched here on
        // its own.
        assertEquals(ReorderableWorkoutActivity::class.java.name, intent.component!!.className)
        val reorder = ActivityScenario.launchActivityForResult<ReorderableWorkoutActivity>(intent)
        reorder.onActivity { activity ->
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
            // The list is measured and laid out by hand at 1080 by 4000 px, so its rows get view
            // holders. findViewHolderForAdapterPosition returns null for rows that are not laid
            // out.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            // ItemTouchHelper adds itself to the list as an item decoration. Index 0 is taken to
            // be that helper.
            val touchHelper = list.getItemDecorationAt(0) as ItemTouchHelper
            // The helper's callback is private, so reflection reads its mCallback field to call
            // onMove as a drag would.
            val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
                .get(touchHelper) as ItemTouchHelper.Callback
            // Adapter position 0 is the header.
            callback.onMove(list, list.findViewHolderForAdapterPosition(1)!!, list.findViewHolderForAdapterPosition(2)!!)
        }
        // "Confirmar" ends the reorder screen. reorder.result then waits for the activity to
        // finish and returns its result.
        click("Confirmar")
        return reorder.result
    }

    @Test
    fun aBookedClassWorkoutReorderedWholeShowsTheNewOrder() {
        // The booking's scenario stays open, so the reorder result can be delivered back to it.
        val scenario = openBooking()
        click("Opciones")
        click("Reordenar")
        lateinit var activity: BookingWorkoutActivity
        scenario.onActivity { activity = it }
        // The reorder screen is not started by the system. Its intent is taken from the shadow and
        // run separately by swapFirstTwoRows.
        val reorder = shadowOf(activity).nextStartedActivityForResult.intent
        val result = swapFirstTwoRows(reorder)
        // The reorder result reaches the booking screen as if the system had delivered it.
        scenario.onActivity { shadowOf(it).receiveResult(reorder, result.resultCode, result.resultData) }
        waitUntil("the new order") {
            // With two exercises, swapping the first two rows reverses the whole list.
            activity.filterViewModel.uiState.value.workoutItems.map { it.name } == listOf("Estiramiento de isquios", "Press banca")
        }
    }

    @Test
    fun myWorkoutReorderedWholeShowsTheNewOrder() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SeeWorkoutActivity::class.java).putExtra("workoutId", "w-ana-1")
        val scenario = ActivityScenario.launch<SeeWorkoutActivity>(intent)
        waitForText("Cinta de correr")
        click("Opciones")
        click("Reordenar")
        lateinit var activity: SeeWorkoutActivity
        scenario.onActivity { activity = it }
        // Taken before the reorder. Only the first two names must change places: [A, B, C] becomes
        // [B, A, C].
        val before = activity.viewModels.workoutItems.map { it.name }
        val reorder = shadowOf(activity).nextStartedActivityForResult.intent
        val result = swapFirstTwoRows(reorder)
        scenario.onActivity { shadowOf(it).receiveResult(reorder, result.resultCode, result.resultData) }
        waitUntil("the new order") {
            activity.viewModels.workoutItems.map { it.name } == listOf(before[1], before[0]) + before.drop(2)
        }
    }

    /** Two exercises picked in the bank, as it hands them back to the workout that opened it. */
    private fun pickTwoInTheBank(): List<ExerciseBankItem> {
        // The bank is launched on its own for a result, not from a workout screen.
        val bank = ActivityScenario.launchActivityForResult<AddOrReplaceWorkoutExercisesActivity>(
            Intent(ApplicationProvider.getApplicationContext(), AddOrReplaceWorkoutExercisesActivity::class.java)
        )
        waitForText("Sentadilla")
        for (name in listOf("Sentadilla", "Press banca")) {
            // Each exercise is scrolled into view, then its toggle, found as a descendant of the
            // node with its name, is tapped.
            compose.onNode(hasScrollAction()).performScrollToNode(hasText(name))
            compose.onNode(isToggleable() and hasAnyAncestor(hasText(name))).performClick()
        }
        compose.onNode(hasScrollAction()).performScrollToIndex(0)
        click("Añadir")
        // The bank hands back RESULT_OK with the picks under "ADD_EXERCISES_KEY", in the order
        // they were tapped.
        assertEquals(Activity.RESULT_OK, bank.result.resultCode)
        // The scenario is closed once the picks are read, before the next screen is launched.
        return bank.result.resultData.getParcelableArrayListExtra<ExerciseBankItem>("ADD_EXERCISES_KEY")!!
            .also { bank.close() }
    }

    @Test
    fun aBookedClassExerciseReplacedInTheBankTakesTheFirstPicksPlace() {
        // The picks are taken first and later handed to the booking screen as a faked bank result.
        val picks = pickTwoInTheBank()
        val scenario = openBooking()
        click("Press banca")
        // Replacing opens the bank for a result; its intent is checked and answered below.
        click("Reemplazar")
        lateinit var activity: BookingWorkoutActivity
        scenario.onActivity {
            activity = it
            val bank = shadowOf(it).nextStartedActivityForResult
            assertEquals(AddOrReplaceWorkoutExercisesActivity::class.java.name, bank.intent.component!!.className)
            // Both picks are returned, but only the first takes the replaced exercise's place.
            shadowOf(it).receiveResult(bank.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("ADD_EXERCISES_KEY", ArrayList(picks)))
        }
        waitUntil("the replaced exercise") {
            // "Press banca" is replaced by the first pick, "Sentadilla"; the second exercise keeps
            // its place.
            activity.filterViewModel.workoutItems.map { it.name } == listOf("Sentadilla", "Estiramiento de isquios")
        }
    }

    @Test
    fun aWorkoutCreatedWithABlockAndTwoExercisesFromTheBankIsSaved() {
        val picks = pickTwoInTheBank()
        // The bank returns its picks in the order they were tapped.
        assertEquals(listOf("Sentadilla", "Press banca"), picks.map { it.title })
        val scenario = ActivityScenario.launch(CreateWorkoutActivity::class.java)
        click("Registrar entrenamiento")
        click("Opciones")
        // Clicked directly, without click(), because the dialog it opens would keep the rule from
        // getting idle.
        compose.onAllNodesWithText("Crear un bloque")[0].performClick()
        // The block dialog refuses an empty name.
        assertFalse(blockDialogSave().first)
        nameBlock("Calentamiento")
        waitForText("Calentamiento")
        // The bank's picks come back through the activity's add-exercises launcher.
        click("Opciones")
        click("Añadir ejercicio")
        // The bank's intent is answered with the picks, instead of running the bank again.
        scenario.onActivity {
            val bank = shadowOf(it).nextStartedActivityForResult.intent
            shadowOf(it).receiveResult(bank, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("ADD_EXERCISES_KEY", ArrayList(picks)))
        }
        waitForText("Press banca")
        click("Finalizar")
        waitUntil("the session") { WorkoutRoutes.sessions().size() == 1 }
        val details = WorkoutRoutes.sessions()[0].asJsonObject.getAsJsonArray("details").map { it.asJsonObject }
        // The block comes first in the session's details, ahead of its exercises.
        assertEquals("Calentamiento", details[0].getAsJsonObject("block").get("name").asString)
        // Nothing was validated, so both exercises are sent as PENDING.
        assertEquals(mapOf("Sentadilla" to "PENDING", "Press banca" to "PENDING"), states(WorkoutRoutes.sessions()[0].asJsonObject))

        // The finished session opens its save among her workouts; saved under a name, it is one of
        // "Mis entrenamientos", and the save's result closes the session's screen.
        var save: Intent? = null
        // Polls inside onActivity, keeping the first intent started for a result, since reading
        // the shadow's queue consumes it.
        waitUntil("the save screen") { scenario.onActivity { save = save ?: shadowOf(it).nextStartedActivityForResult?.intent }; save != null }
        val intent = save!!
        assertEquals(SaveWorkoutSessionActivity::class.java.name, intent.component!!.className)
        // The save screen is launched by hand with the intent that the session screen started.
        val saving = ActivityScenario.launchActivityForResult<SaveWorkoutSessionActivity>(intent)
        lateinit var saveScreen: SaveWorkoutSessionActivity
        saving.onActivity { saveScreen = it }
        compose.onNode(hasSetTextAction()).performTextInput("Mi sesión de pierna")
        compose.onNodeWithText("Guardar").performScrollTo().performClick()
        // Finishing the save screen marks the end of the save.
        waitUntil("the save") { saveScreen.isFinishing }
        // The repository reads the library from the server, so the new name must be stored there.
        val library = runBlocking { GlobalContext.get().get<WorkoutRepository>().getSelfAssignedWorkouts() }
        assertTrue((library as ApiResult.Success).data.myWorkouts.any { it.name == "Mi sesión de pierna" })
        scenario.onActivity {
            // Feeding the save's result back to the session screen makes it finish.
            shadowOf(it).receiveResult(intent, saving.result.resultCode, saving.result.resultData)
            assertTrue(it.isFinishing)
        }
    }

    @Test
    fun aCreatedWorkoutReorderedWholeShowsTheNewOrder() {
        val picks = pickTwoInTheBank()
        val scenario = ActivityScenario.launch(CreateWorkoutActivity::class.java)
        click("Registrar entrenamiento")
        lateinit var activity: CreateWorkoutActivity
        scenario.onActivity { activity = it }
        // The exercises are added by running the add action directly on the view model, without
        // the bank. The third argument is null.
        runBlocking { AddExercisesToWorkoutAction(activity.createViewModel, picks, null)(this) }
        click("Opciones")
        click("Reordenar")
        val reorder = shadowOf(activity).nextStartedActivityForResult.intent
        val result = swapFirstTwoRows(reorder)
        scenario.onActivity { shadowOf(it).receiveResult(reorder, result.resultCode, result.resultData) }
        // With two exercises, the swap reverses them: the added order was "Sentadilla", "Press
        // banca".
        waitUntil("the new order") { activity.createViewModel.uiState.value.items.map { it.name } == listOf("Press banca", "Sentadilla") }
    }

    @Test
    fun groupingIntoASuperSerieRenamingABlockAndReplacingAnExerciseChangeTheWorkout() {
        val picks = pickTwoInTheBank()
        val scenario = ActivityScenario.launch(CreateWorkoutActivity::class.java)
        click("Registrar entrenamiento")
        lateinit var activity: CreateWorkoutActivity
        scenario.onActivity { activity = it }
        click("Opciones")
        compose.onAllNodesWithText("Crear un bloque")[0].performClick()
        nameBlock("Calentamiento")
        // The named block is the only item so far.
        waitUntil("the block") { activity.createViewModel.workoutItems.size == 1 }
        // picks + picks adds four exercises: Sentadilla, Press banca, Sentadilla, Press banca.
        runBlocking { AddExercisesToWorkoutAction(activity.createViewModel, picks + picks, null)(this) }
        // Four exercises plus the block make five items.
        waitUntil("four exercises") { activity.createViewModel.workoutItems.size == 5 }

        // Replacing the second exercise puts the bank's new one in its place.
        val second = activity.createViewModel.workoutItems[2] as WorkoutExerciseItem
        // Replacing it with picks[0] turns the second exercise into "Sentadilla", giving the list
        // asserted below.
        runBlocking { ReplaceExerciseInWorkoutAction(activity.createViewModel, second, picks[0], null)(this) }
        assertEquals(
            listOf("Calentamiento", "Sentadilla", "Sentadilla", "Sentadilla", "Press banca"),
            activity.createViewModel.workoutItems.map { it.name }
        )

        // Two exercises grouped from the options become one super-series.
        click("Opciones")
        click("Crear superserie")
        // The first two "Sentadilla" nodes are picked; both are tapped before confirming.
        compose.onAllNodesWithText("Sentadilla")[0].performClick()
        compose.onAllNodesWithText("Sentadilla")[1].performClick()
        compose.waitForIdle()
        click("Confirmar")
        waitUntil("the super-series") { activity.createViewModel.workoutItems.any { it is WorkoutSuperSerieItem } }
        val items = activity.createViewModel.workoutItems
        // Five items become four, since two exercises now sit in one super-series.
        assertEquals(4, items.size)
        // The super-series takes index 1, right after the block, and holds the two grouped
        // exercises.
        assertEquals(2, (items[1] as WorkoutSuperSerieItem).exercises.size)

        // A long press on the block renames it.
        compose.onAllNodesWithText("Calentamiento")[0].performTouchInput { longClick() }
        nameBlock("Movilidad")
        // The rename changes the block's name in place; it stays the first item.
        waitUntil("the new name") { (activity.createViewModel.workoutItems[0] as WorkoutBlockItem).name == "Movilidad" }
    }
}
