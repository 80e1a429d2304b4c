package common

import androidx.lifecycle.MutableLiveData

/** A view model's value that its screen observes; the view model sets it. */
class AppLiveData<T> : MutableLiveData<T>()
