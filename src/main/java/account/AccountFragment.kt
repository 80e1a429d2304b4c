package account

import androidx.fragment.app.Fragment

/** The member's account page. */
class AccountFragment : Fragment() {

    /** Builds the page again, reading the account anew. */
    fun reload() {
        parentFragmentManager.beginTransaction().detach(this).commitNow()
        parentFragmentManager.beginTransaction().attach(this).commitNow()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
