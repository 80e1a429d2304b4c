/*
 * Handles a submitted search. Searching is always switched off first. A non-null query, even an
 * empty one, clears the view model's pending search and then goes to onSearch, while a null query
 * only raises the no-results flag.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import app.workout.coroutines.CreateWorkoutSessionViewModel

class SearchSubmitHandler(
    private val isSearchingState: MutableState<Boolean>,
    private val searchViewModel: CreateWorkoutSessionViewModel,
    private val onSearch: (String) -> Unit,
    private val showNoResultsState: MutableState<Boolean>
) : (String?) -> Unit {
    override fun invoke(query: String?) {
        this.isSearchingState.value = false
        if (query != null) {
            this.searchViewModel.clearPendingSearch()
            this.onSearch(query)
        } else {
            this.showNoResultsState.value = true
        }
    }
}
