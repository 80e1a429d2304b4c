package screens

import androidx.fragment.app.Fragment
import com.proyecto.easyfitmx.R

/** The log-in page of the sign-up/log-in screen. */
class LoginFragment : Fragment(R.layout.fragment_login)
