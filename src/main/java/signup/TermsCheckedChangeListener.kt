package signup

import android.widget.CompoundButton
import com.zalnerix.login.fragment.SignUpTermsConditionsFragment

/** Next, which registers, is enabled only while the terms are accepted. */
class TermsCheckedChangeListener(private val fragment: SignUpTermsConditionsFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.binding.btnNext.isEnabled = isChecked
    }
}
