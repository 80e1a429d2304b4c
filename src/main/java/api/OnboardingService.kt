/*
 * Retrofit calls for the onboarding tasks.
 */
package api

import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The induction assistant of a new member. */
interface OnboardingService {
    @GET
    fun getTasks(@Url url: String): Deferred<OnBoardingTaskList>

    /**
     * Creating answers with the same task list type that getTasks returns.
     */
    @POST
    fun createAssistant(@Url url: String): Deferred<OnBoardingTaskList>
}
