package shortcuts

import androidx.navigation.NavController

/** The diary's shortcut to a booked class's workout: its QR button (kind 8) opens the QR screen. */
class BookingWorkoutViewModel(@JvmField val navController: NavController)
