package review

import androidx.fragment.app.Fragment

/** The review page (the first commit keeps only its click, which it leaves without a body). */
class ReviewFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
