/*
 * Holds categories and title-search results as state flows. load fetches categories in
 * viewModelScope, then reruns search with the stored query so results follow fresh data; search
 * filters only categories already loaded. Non-cancellation failures are logged and both flows keep
 * their previous values.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import classes.VideosRepository
import com.zalnerix.common.entities.api.Category
import com.zalnerix.common.entities.api.Video
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import theme.AppTheme
import theme.ThemeColor

/**
 * The virtual classes: their [categories], and the classes whose title holds the last search
 * ([videos], empty without one).
 */
class VideoListViewModel(
    private val repository: VideosRepository,
    appTheme: AppTheme
) : ViewModel() {

    /** The screen's colours: its accent is the centre's. */
    class Theme(appTheme: AppTheme) {
        val accent: ThemeColor = appTheme.mainColor
    }

    val theme = Theme(appTheme)

    private val _categories = MutableStateFlow<List<Category>>(emptyList())
    val categories: StateFlow<List<Category>> = _categories

    private val _videos = MutableStateFlow<List<Video>>(emptyList())
    val videos: StateFlow<List<Video>> = _videos

    private var query = ""

    fun load() {
        viewModelScope.launch {
            try {
                _categories.value = repository.getCategories()
                search(query)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so it ends the coroutine instead of being logged.
                throw e
            } catch (e: Exception) {
                Analytics.logException(e, null)
            }
        }
    }

    fun search(text: String) {
        query = text
        // The query is trimmed and matched ignoring case, so " Yoga " finds "Morning yoga". A null
        // title never matches, and a blank query yields an empty list.
        _videos.value = if (text.isBlank()) emptyList() else
            _categories.value.flatMap { it.videos.orEmpty() }.filter { it.title?.contains(text.trim(), true) == true }
    }
}
