package screens

import androidx.fragment.app.Fragment
import com.proyecto.easyfitmx.R

/** The sign-up page of the sign-up/log-in screen. */
class SignUpFragment : Fragment(R.layout.fragment_sign_up)
