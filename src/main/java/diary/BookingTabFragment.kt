package diary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController

/** The diary's booking tab, whose button opens the timetable from the diary. */
class BookingTabFragment : Fragment() {

    lateinit var navController: NavController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
    }
}
