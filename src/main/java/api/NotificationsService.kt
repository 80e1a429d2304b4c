/*
 * Retrofit notification calls, each taking a full URL and returning a Deferred.
 */
package api

import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.notifications.ChatUnread
import com.zalnerix.common.entities.api.notifications.NotificationItem
import com.zalnerix.common.entities.api.notifications.PushTokenRequest
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface NotificationsService {
	@GET
	fun getNotifications(@Url url: String): Deferred<List<NotificationItem>>

	/**
	 * Answers with the notification list, so the caller can show it without another fetch.
	 */
	@POST
	fun markAllAsRead(@Url url: String): Deferred<List<NotificationItem>>

	/**
	 * A PUT that sends the device's push token as PushTokenRequest.
	 */
	@PUT
	fun updateToken(
		@Url url: String,
		@Body params: PushTokenRequest
	): Deferred<JsonObject>

	/**
	 * Fetches the unread chat count data as ChatUnread.
	 */
	@GET
	fun getChatUnread(@Url url: String): Deferred<ChatUnread>
}
