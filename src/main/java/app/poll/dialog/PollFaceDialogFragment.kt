/*
 * Shows a score dialog: a header and a greeting using memberName, plus a slider whose value
 * becomes the score. The subtitle mentions reward points when the center's poll member program is
 * active. Close, send and skip each call PollViewModel.callEventPoll with the stored poll and
 * dismiss in its callback. If no poll was stored, the dialog dismisses itself right after the
 * header is filled.
 */
package app.poll.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.polls.ResultPollData
import databinding.DialogLayoutPollFaceBlockBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.PollViewModel

class PollFaceDialogFragment : DialogFragment() {
    private val viewModel: PollViewModel by viewModel()
    private lateinit var binding: DialogLayoutPollFaceBlockBinding

    private var resultPollData: ResultPollData? = null
    private var memberName: String? = null

    /**
     * Holds the slider value truncated to Int. It stays -1 if the slider never changes, and -1 is
     * then what close and send pass.
     */
    private var selectedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style applies before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLayoutPollFaceBlockBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            header.tvTitle.text = getString(R.string.txt_value)
            // The rewards variant fills in the center's NPS points value.
            header.tvSubtitle.text = if (viewModel.profileData.getCenterConfig().isActivePollMemberProgram) {
                getString(R.string.txt_experience_with_us_rewards, viewModel.profileData.getCenterConfig().pointsPollMemberNPS)
            } else {
                getString(R.string.txt_experience_with_us)
            }
            tvMessage.text = getString(R.string.txt_experience_with_us_msg, memberName)
            // Every slider move overwrites selectedIndex; a value of 7.6 becomes 7.
            scoreSlider.addOnChangeListener { _, value, _ ->
                selectedIndex = value.toInt()
            }
        }
        // Header and message are set above this check, so they are filled even when a missing poll
        // dismisses the dialog.
        resultPollData?.let { safeResultPollData ->
            binding.apply {
                // Close passes the current score like send, but gives 0 instead of null as the
                // second argument.
                view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                    viewModel.callEventPoll(selectedIndex, 0, safeResultPollData) {
                        dismiss()
                    }
                }
                btnSend.setOnClickListener {
                    viewModel.callEventPoll(selectedIndex, null, safeResultPollData) {
                        dismiss()
                    }
                }
                btnSkip.setOnClickListener {
                    // Skip sends a score of 0, ignoring the slider.
                    viewModel.callEventPoll(0, null, safeResultPollData) {
                        dismiss()
                    }
                }
            }
        } ?: dismiss()
    }

    companion object {
        const val NONE = 0
        /**
         * Fields are set on the new instance before it is shown; onViewCreated reads them.
         */
        fun newInstance(resultPollData: ResultPollData, memberName: String): PollFaceDialogFragment {
            val dialog = PollFaceDialogFragment()
            dialog.resultPollData = resultPollData
            dialog.memberName = memberName
            return dialog
        }
    }
}
