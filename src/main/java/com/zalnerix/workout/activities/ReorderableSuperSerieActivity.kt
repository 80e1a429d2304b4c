package com.zalnerix.workout.activities

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import base.BaseComposeActivity
import com.proyecto.easyfitmx.R
import databinding.ItemSimpleTableTestInfoBinding
import app.config.TwoButtonDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import workout.reorder.WorkoutReorderAdapter
import viewmodel.SuperSerieReorderViewModel
import java.util.ArrayList
import java.util.Collections

/**
 * Lets the user drag the exercises of a super serie into a new order. The confirm/cancel dialog
 * appears only while the order differs from the view model's originalList.
 */
class ReorderableSuperSerieActivity : BaseComposeActivity() {

    private lateinit var binding: ItemSimpleTableTestInfoBinding
    private val viewModel: SuperSerieReorderViewModel by viewModel {
        // The view model is built from the "SUPER_SERIE_ORDERED" extra. If the extra is missing,
        // null is passed on.
        parametersOf(intent.extras?.getParcelable<Parcelable>("SUPER_SERIE_ORDERED"))
    }

    private lateinit var adapter: WorkoutReorderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ItemSimpleTableTestInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Nothing has been moved yet, so the dialog starts hidden.
        renderContent(showDialog = false)
        binding.recyclerView.setHasFixedSize(true)
        val text = getString(R.string.txt_info_reorder_superserie)
        // The adapter works on a copy of the exercises. Swaps during a drag therefore never touch
        // the view model's list, and the comparison after each move can still see a change.
        val listActivities = ArrayList(viewModel.superSerie.exercises).toMutableList()
        val settings = viewModel.configRepository.getRegionalConfiguration()
        val url = viewModel.configRepository.colors.primaryColorInt()

        adapter = WorkoutReorderAdapter(
            text = text,
            originalList = listActivities,
            settings = settings,
            urlDownloadS3 = url,
            finishActivity = {
                finish()
            }
        )
        binding.recyclerView.adapter = adapter
        binding.progressBar.visibility = View.GONE
        val callback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // The header row stays in place, every other row can be dragged up or down
                return if (viewHolder is WorkoutReorderAdapter.HeaderViewHolder) {
                    0
                } else {
                    ItemTouchHelper.Callback.makeMovementFlags(
                        /* dragDirs = */ ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                        /* swipeDirs = */ 0
                    )
                }
            }

            override fun e(
                recyclerView: RecyclerView,
                sourceViewHolder: RecyclerView.ViewHolder,
                targetViewHolder: RecyclerView.ViewHolder
            ) {
                val fromPos = sourceViewHolder.e()
                val toPos = targetViewHolder.e()
                val listSize = adapter.items.size
                // Adapter position 0 is the header, so list indices are shifted by one
                if (fromPos in 1..listSize && toPos in 1..listSize) {
                    // For example, dragging adapter row 3 onto row 1 swaps items[2] and items[0].
                    Collections.swap(adapter.items, fromPos - 1, toPos - 1)
                    adapter.a.c(fromPos, toPos)
                }
                // This runs after every move, even one outside the range. Dragging the rows back
                // into their starting order hides the dialog again.
                renderContent(viewModel.originalList != adapter.items)
            }

            // Swiping is disabled
            override fun f(viewHolder: RecyclerView.ViewHolder) {}
        }
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.recyclerView)
    }

    /**
     * Each call replaces the whole Compose content. Cancel closes the screen without confirming.
     */
    private fun renderContent(showDialog: Boolean) {
        binding.composeView.setContent {
            TwoButtonDialog(
                txtLeft = stringResource(R.string.btn_txt_cancel),
                onClickLeft = { finish() },
                txtRight = stringResource(R.string.btn_txt_confirm),
                onClickRight = { viewModel.confirmOrder() },
                showDialog = showDialog,
                urlS3 = viewModel.configRepository.colors.primaryColor(),
                regionalConfigLanguage = viewModel.configRepository.colors.secondaryColor(),
            )
        }
    }
}
