/*
 * Shows a star-rating dialog for one poll. Its header depends on the poll's typePoll, it has five
 * tappable stars, and it lists detail rows built from the poll's infoDetail. newInstance stores
 * the poll and an optional time zone in fields, which onViewCreated reads. If no poll is stored,
 * the dialog dismisses itself at once. The star listener writes selectedIndex; the send and skip
 * buttons pass a score to PollViewModel.callEventPoll and dismiss the dialog from its callback.
 */
package app.poll.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.polls.PollInfoDetail
import com.zalnerix.common.entities.api.polls.PollInfoDetailType
import com.zalnerix.common.entities.api.polls.ResultPollData
import databinding.DialogLayoutPollFaceBlockWithDetailsBinding
import databinding.ItemPollInfoDetailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.DateUtils
import viewmodel.PollViewModel
import java.util.TimeZone

class PollDetailDialogFragment: DialogFragment() {
    private val viewModel: PollViewModel by viewModel()
    private lateinit var binding: DialogLayoutPollFaceBlockWithDetailsBinding

    private var resultPollData: ResultPollData? = null
    private var timeZoneData: TimeZoneData? = null
    /**
     * Zero-based index of the highest selected star. It stays -1 until a star is tapped, so
     * pressing send before any tap passes a score of 0.
     */
    private var selectedIndex = -1

    /**
     * Lazy, so binding is read only after onCreateView has assigned it. The list order sets each
     * star's index and therefore the score it sends.
     */
    private val starImages: ArrayList<ImageView> by lazy {
        arrayListOf(
            binding.ivStart1, binding.ivStart2,
            binding.ivStart3, binding.ivStart4, binding.ivStart5
        )
    }

    // Selects every star up to the clicked one
    private val starClickListener = View.OnClickListener { clickedView ->
        val clickedIndex = starImages.indexOf(clickedView)
        // Tapping the third star (index 2) selects stars 0 to 2, clears 3 and 4, leaves
        // selectedIndex at 2 and enables send. Tapping a lower star later shrinks the selection
        // the same way.
        starImages.forEachIndexed { index, imageView ->
            if (index <= clickedIndex) {
                selectedIndex = index
                imageView.isSelected = true
                binding.btnSend.isEnabled = true
            } else {
                imageView.isSelected = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because a dialog style only takes effect before the dialog itself is
        // created.
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLayoutPollFaceBlockWithDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a stored poll this whole block is skipped and the elvis branch dismisses the
        // dialog.
        resultPollData?.let { pollData ->
            binding.apply {
                val headerDoubleTextBinding = header.headerDoubleTextBinding
                // Only typePoll 32 and 33 set header text; any other value keeps the layout's own
                // title and subtitle. When the center's poll member program is active, the
                // subtitle also shows the matching points value.
                when (pollData.pollDataItem.typePoll) {
                    32 -> {
                        headerDoubleTextBinding.tvTitle.text = getString(R.string.txt_comment_on)
                        headerDoubleTextBinding.tvSubtitle.text = if (viewModel.profileData.getCenterConfig().isActivePollMemberProgram) {
                            getString(R.string.txt_today_class_rewards, viewModel.profileData.getCenterConfig().pointsPollMemberActivity)
                        } else {
                            getString(R.string.txt_today_class)
                        }
                    }
                    33 -> {
                        headerDoubleTextBinding.tvTitle.text = getString(R.string.txt_comment_on)
                        headerDoubleTextBinding.tvSubtitle.text = if (viewModel.profileData.getCenterConfig().isActivePollMemberProgram) {
                            getString(R.string.txt_attention_received_rewards, viewModel.profileData.getCenterConfig().pointsPollMemberServices)
                        } else {
                            getString(R.string.txt_attention_received)
                        }
                    }
                }
                tvFeedback.text = getString(R.string.txt_feedback)
                starImages.forEach { imageView ->
                    imageView.setOnClickListener(starClickListener)
                }
                btnSend.setOnClickListener {
                    // Scores sent are one-based: selectedIndex 4 (the fifth star) sends 5.
                    viewModel.callEventPoll(selectedIndex + 1, null, pollData) {
                        dismiss()
                    }
                }
                btnSkip.setOnClickListener {
                    // Skip always sends a score of 0, whatever stars are selected.
                    viewModel.callEventPoll(0, null, pollData) {
                        dismiss()
                    }
                }
                resultPollData?.pollDataItem?.infoDetail?.name?.let { infoName ->
                    tvName.text = infoName
                }
            }

            val timeFormat = "HH:mm"
            val timeDateFormat = "dd-MM-yyyy"
            // Each timestamp is parsed, then formatted in timeZoneData's zone, or in the device
            // zone when none was given. dateStart yields both an HH:mm time and a dd-MM-yyyy date.
            val startTime = resultPollData?.pollDataItem?.infoDetail?.dateStart?.let {
                DateUtils.formatDate(DateUtils.parseDate(it), timeFormat, timeZoneData?.getTimeZoneByIana() ?: TimeZone.getDefault())
            }
            val endTime = resultPollData?.pollDataItem?.infoDetail?.dateEnd?.let {
                DateUtils.formatDate(DateUtils.parseDate(it), timeFormat, timeZoneData?.getTimeZoneByIana() ?: TimeZone.getDefault())
            }
            val startDate = resultPollData?.pollDataItem?.infoDetail?.dateStart?.let {
                DateUtils.formatDate(DateUtils.parseDate(it), timeDateFormat, timeZoneData?.getTimeZoneByIana() ?: TimeZone.getDefault())
            }
            // Fixed row order: date, time range, room, staff. A null entry marks a missing field
            // and produces no row. The time range row depends only on dateStart being present.
            val infoDetails: ArrayList<PollInfoDetail?> = arrayListOf(
                startDate?.let { PollInfoDetail(it, PollInfoDetailType.POLL_INFO_DATE)},
                if (resultPollData?.pollDataItem?.infoDetail?.dateStart != null) PollInfoDetail("$startTime - $endTime", PollInfoDetailType.POLL_INFO_DURATION) else null,
                resultPollData?.pollDataItem?.infoDetail?.roomName?.let { PollInfoDetail(it, PollInfoDetailType.POLL_INFO_ROOM) },
                resultPollData?.pollDataItem?.infoDetail?.staff?.let { PollInfoDetail(it, PollInfoDetailType.POLL_INFO_TECHNICAL) },
            )

            // Separator height comes from a dimension resource; params is null when the fragment
            // has no context.
            val params = context?.resources?.let {
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    it.getDimension(R.dimen.distance_item_booking_separator).toInt())
            }
            // Clears any children already in the container so it holds only the rows built below.
            binding.llInfoDetails.removeAllViews()
            infoDetails.forEachIndexed { index, singleInfoDetails ->
                singleInfoDetails?.also { pollInfoDetail ->
                    ItemPollInfoDetailBinding.inflate(LayoutInflater.from(context))
                        .also { binding ->
                            binding.tvTitle.text = binding.root.context.getString(pollInfoDetail.type.resourceString)
                            binding.tvInfo.text = pollInfoDetail.info
                            binding.ivIcon.setImageResource(pollInfoDetail.type.resourceImage)
                            this@PollDetailDialogFragment.binding.llInfoDetails.addView(binding.root)
                            // Positions include null entries, so a separator follows every shown
                            // row except the one sitting in the list's last slot.
                            if (index != infoDetails.size - 1) {
                                val view = View.inflate(context, R.layout.item_separator, null)
                                this@PollDetailDialogFragment.binding.llInfoDetails.addView(view, params)
                            }
                        }
                }
            }
        } ?: dismiss()
    }

    companion object {
        const val NONE = 0
        /**
         * Fields are set on the new instance before it is shown, and onViewCreated reads them.
         */
        fun newInstance(resultPollData: ResultPollData, timeZoneData: TimeZoneData?): PollDetailDialogFragment {
            val dialog = PollDetailDialogFragment()
            dialog.resultPollData = resultPollData
            dialog.timeZoneData = timeZoneData
            return dialog
        }
    }
}
