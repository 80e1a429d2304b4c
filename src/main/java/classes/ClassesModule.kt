/*
 * Koin module that builds the video and video-call repositories once each as shared singletons,
 * and builds the class screens' view models per request from dependencies that Koin resolves by
 * type.
 */
package classes

import app.videocall.timer.ScheduledVideoCallViewModel
import app.videocall.timer.TimerGetVideoCallViewModel
import app.videocall.timer.VideoCallRepository
import app.viewmodel.VideoListViewModel
import app.virtualclass.VirtualClassViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import videocall.CreateNewWorkoutViewModel
import videocallviewmodel.VideoCallViewModel

/** The classes area's Koin module, started by App; it holds what its classes in the build need. */
val classesModule = module {
    // Each get() resolves the service the repository calls, and single hands this one repository
    // to every view model that asks for it.
    single { VideosRepository(androidContext(), get()) }
    single { VideoCallRepository(androidContext(), get()) }
    viewModel { VideoListViewModel(get(), get()) }
    viewModel { VirtualClassViewModel(get(), get()) }
    viewModel { TimerGetVideoCallViewModel(get()) }
    viewModel { CreateNewWorkoutViewModel(get(), get()) }
    viewModel { VideoCallViewModel(get()) }
    viewModel { ScheduledVideoCallViewModel(get()) }
}
