package viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import fit.GoogleFitConfig

/**
 * Google Fit consent: once the device's permission is granted, the Google account must allow Fit
 * ([askGoogleAccess] when it does not yet); [syncResult] tells whether Fit may be synced.
 */
class AppFitViewModel(private val context: Context) : ViewModel() {

    val askGoogleAccess = MutableLiveData<Boolean>()

    val syncResult = MutableLiveData<Boolean>()

    val account: GoogleSignInAccount
        get() = GoogleSignIn.getAccountForExtension(context, GoogleFitConfig.fitnessOptions)

    fun onPermissionGranted() {
        if (GoogleSignIn.hasPermissions(account, GoogleFitConfig.fitnessOptions)) syncResult.value = true
        else askGoogleAccess.value = true
    }

    fun onGoogleAccessResult(granted: Boolean) {
        syncResult.value = granted
    }
}
