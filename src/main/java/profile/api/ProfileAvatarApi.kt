/*
 * Declares Retrofit POST calls that send avatar data, either as base64 or as a change request.
 * Each call receives its full target URL at call time through @Url. Because the result is wrapped
 * in Response, HTTP error codes reach the caller to check instead of throwing.
 */
package profile.api

import com.zalnerix.common.entities.api.profile.ChangeProfileAvatar
import com.zalnerix.common.entities.api.profile.ResponseAvatar
import com.zalnerix.common.entities.api.profile.SaveBase64Request
import com.zalnerix.common.entities.api.profile.SaveBase64Response

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * API de avatar de perfil.
 */
interface ProfileAvatarApi {

    @POST
    fun saveAvatarBase64(
        @Url url: String,
        @Body body: SaveBase64Request,
    ): Deferred<Response<SaveBase64Response>>

    @POST
    fun changeProfileAvatar(
        @Url url: String,
        @Body body: ChangeProfileAvatar,
    ): Deferred<Response<ResponseAvatar>>
}
