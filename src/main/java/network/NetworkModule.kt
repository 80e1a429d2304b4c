package network

import api.CentersService
import api.VideoService
import api.booking.CalendarService
import api.booking.BookingPostService
import api.booking.DeleteBookingService
import api.booking.WaitingListService
import api.booking.MapsAndPlacesService
import api.booking.FavoriteActivitiesService
import api.booking.AssignFavoriteActivitiesService
import api.booking.ReservationHistoryService
import api.booking.JsonBookingService
import api.booking.ResponseService
import api.QrBodytonePostService
import api.RawPostService
import api.DiaryService
import api.DietService
import api.HealthService
import api.LoginService
import api.PasswordService
import api.RegisterService
import api.NotificationsService
import api.SettingsService
import profile.api.ProfileAvatarApi
import api.ShopService
import api.WorkoutService
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.proyecto.easyfitmx.R
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.SessionStore

/**
 * The client of the centre's server: every request carries the session's token, and the
 * services take their URLs from the string resources at run time.
 */
val networkModule = module {
    single { Gson() }
    single {
        val session: SessionStore = get()
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = session.token
                chain.proceed(
                    if (token == null) chain.request()
                    else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
                )
            }
            .build()
    }
    single {
        Retrofit.Builder()
            .baseUrl(androidContext().getString(R.string.url_base_tg_center))
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }
    single { get<Retrofit>().create(LoginService::class.java) }
    single { get<Retrofit>().create(RegisterService::class.java) }
    single { get<Retrofit>().create(PasswordService::class.java) }
    single { get<Retrofit>().create(NotificationsService::class.java) }
    single { get<Retrofit>().create(DietService::class.java) }
    single { get<Retrofit>().create(DiaryService::class.java) }
    single { get<Retrofit>().create(ShopService::class.java) }
    single { get<Retrofit>().create(SettingsService::class.java) }
    single { get<Retrofit>().create(ProfileAvatarApi::class.java) }
    single { get<Retrofit>().create(HealthService::class.java) }
    single { get<Retrofit>().create(CentersService::class.java) }
    single { get<Retrofit>().create(VideoService::class.java) }
    single { get<Retrofit>().create(QrBodytonePostService::class.java) }
    single { get<Retrofit>().create(RawPostService::class.java) }
    single { get<Retrofit>().create(CalendarService::class.java) }
    single { get<Retrofit>().create(BookingPostService::class.java) }
    single { get<Retrofit>().create(DeleteBookingService::class.java) }
    single { get<Retrofit>().create(WaitingListService::class.java) }
    single { get<Retrofit>().create(MapsAndPlacesService::class.java) }
    single { get<Retrofit>().create(FavoriteActivitiesService::class.java) }
    single { get<Retrofit>().create(AssignFavoriteActivitiesService::class.java) }
    single { get<Retrofit>().create(ReservationHistoryService::class.java) }
    single { get<Retrofit>().create(JsonBookingService::class.java) }
    single { get<Retrofit>().create(ResponseService::class.java) }
    single { get<Retrofit>().create(WorkoutService::class.java) }
}
