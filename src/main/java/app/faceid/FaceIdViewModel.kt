package app.faceid

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.graphics.Color
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.profile.ChangeProfileAvatar
import com.zalnerix.common.entities.api.profile.SaveBase64Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profile.api.ProfileAvatarApi
import settings.SettingsRepository
import java.io.File

/**
 * Face ID registration: the camera's target ([photoUri]), and the cropped photo sent to the
 * server (saved, then registered as the member's face) while [isLoading].
 */
class FaceIdViewModel(
    private val settings: SettingsRepository,
    private val avatarApi: ProfileAvatarApi
) : ViewModel() {

    val isLoading = MutableStateFlow(false)

    /** The centre's colours for the screen. */
    val theme = Theme(settings)

    var photoUri: Uri? = null
        private set

    /** A new file in the app's cache for the camera to write the photo into. */
    fun createPhotoUri(context: Context): Uri {
        val file = File(File(context.cacheDir, "faceid").apply { mkdirs() }, "face_${System.currentTimeMillis()}.jpg")
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file).also { photoUri = it }
    }

    /**
     * Sends the cropped photo; once the server has registered it, the member's profile keeps its
     * address and [onRegistered] runs. A cancelled crop (null) or a refused request registers nothing.
     */
    fun processPhoto(uri: Uri?, onRegistered: () -> Unit, context: Context) {
        if (uri == null) return
        isLoading.value = true
        viewModelScope.launch {
            try {
                val photo = withContext(Dispatchers.IO) {
                    context.contentResolver.openInputStream(uri)!!.use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
                }
                val saved = avatarApi.saveAvatarBase64(url(context, R.string.endpoint_save_base64), SaveBase64Request(photo)).await()
                val registered = saved.body()?.let {
                    avatarApi.changeProfileAvatar(url(context, R.string.endpoint_facial_recognition), ChangeProfileAvatar(it.uri)).await()
                }?.body()
                if (registered != null) {
                    settings.saveUser(settings.getUser().copy(urlFacialRecognition = registered.value))
                    onRegistered()
                }
            } catch (e: Exception) {
                // No photo or no answer: nothing is registered and the instructions show again.
            } finally {
                isLoading.value = false
            }
        }
    }

    private fun url(context: Context, endpoint: Int) = context.getString(R.string.url_base_tg_center) + context.getString(endpoint)

    class Theme(settings: SettingsRepository) {
        val colors = Colors(settings)
    }

    class Colors(private val settings: SettingsRepository) {
        fun primaryColor(): Color = Color(settings.colors.primaryColor())

        fun onPrimaryColor(): Color = Color.White
    }
}
