package booking

import app.integration.qr.QrBodytoneRepository
import app.integration.qr.QrLifefitnessRepository
import com.zalnerix.elbemex.ui.ElbeMexViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The booking area's Koin module, started by App; it holds what its classes in the build need. */
val bookingModule = module {
    single { BookingRepository(androidContext(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { QrBodytoneRepository(androidContext(), get(), get()) }
    single { QrLifefitnessRepository(androidContext(), get(), get()) }
    viewModel { ElbeMexViewModel(get(), get()) }
}
