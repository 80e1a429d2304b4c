package login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.proyecto.easyfitmx.R

/**
 * The password reset by telephone: the number's country prefix (ScreenCallback kind 21 writes the
 * one picked). The first commit holds nothing that opens it or picks a country.
 */
class ResetPasswordNavigator : Fragment(R.layout.fragment_reset_password_phone) {

    /** fragment_reset_password_phone: the prefix. */
    class Binding(root: View) {
        val tvCountryCode: TextView = root.findViewById(R.id.tv_country_code)
    }

    lateinit var binding: Binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = Binding(view)
    }
}
