package homeholders

import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import bindings.HomeScreenBinding

/** The home card that invites the member to start training, from the diary's [navController]. */
class HomeScreenHolder(
    @JvmField val binding: HomeScreenBinding,
    @JvmField val navController: NavController
) : RecyclerView.ViewHolder(binding.root)
