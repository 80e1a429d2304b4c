package ui.navigation.actions

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.diary.viewmodel.TabDiaryViewModel
import ui.DiaryTabScreen

/**
 * Content of the diary home destination; screen actions go to [NavigationActionHandler].
 */
class HomeNavGraphContent(
    private val context: Context,
    private val viewModel: TabDiaryViewModel,
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // A new NavigationActionHandler is created on each recomposition, sharing the same context
        // and view model as the screen.
        DiaryTabScreen(viewModel, NavigationActionHandler(context, viewModel))
    }
}
