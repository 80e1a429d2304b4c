/*
 * Lists the member's bookings for an induction step. onCreateView inflates the binding and hands
 * it the primary colour from the view model's settings repository. onViewCreated sets a vertical
 * layout manager, observes bookings with a ScreenCallback built with 19 and this fragment, then
 * starts the load.
 */
package com.zalnerix.inductionassistant.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks.ScreenCallback
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import databinding.FragmentInductionBookingDetailBinding
import onboarding.InductionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The member's bookings for an induction step ("bookingAction": to see them, or to cancel one),
 * listed by ScreenCallback kind 19.
 */
class InductionBookingDetailFragment : Fragment() {

    /** What the list is for. */
    data class Args(val bookingAction: BookingAction)

    lateinit var binding: FragmentInductionBookingDetailBinding

    val viewModel: InductionViewModel by viewModel()

    /**
     * Built anew on each read; with no arguments or no "bookingAction" entry it falls back to a
     * SHOW_APPOINTMENT action, so it is never null, while a value of another type makes the cast
     * throw.
     */
    val args: Args
        get() = Args(
            @Suppress("DEPRECATION")
            arguments?.getSerializable("bookingAction") as BookingAction? ?: BookingAction(BookingActionType.SHOW_APPOINTMENT)
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInductionBookingDetailBinding.inflate(inflater, container)
        // The colour reaches the layout through the binding variable mainColor, set before the
        // root is returned.
        binding.mainColor = viewModel.settingsRepository.colors.primaryColor()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvBookingDetailList.layoutManager = LinearLayoutManager(requireContext())
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed, and
        // it is attached before loading starts.
        viewModel.bookings.observe(viewLifecycleOwner, ScreenCallback(19, this))
        viewModel.loadBookings()
    }
}
