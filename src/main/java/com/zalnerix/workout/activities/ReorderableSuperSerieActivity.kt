/*
 * Lets the user drag the exercises of a super serie into a new order and hand that order back to
 * the caller. onCreate gives WorkoutReorderAdapter a copied list and attaches an ItemTouchHelper
 * whose callback swaps list entries as rows are dragged. After each move, renderContent shows a
 * confirm dialog only while the adapter's items differ from viewModel.originalList. Confirming
 * sets RESULT_OK with viewModel.confirmOrder(adapter.rawItems) under "SUPER_SERIE_ORDERED", the
 * same key the view model is built from.
 */
package com.zalnerix.workout.activities

import android.content.Intent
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
import app.workout.coroutines.SuperSerieViewModel
import java.util.ArrayList
import java.util.Collections

class ReorderableSuperSerieActivity : BaseComposeActivity() {

    private lateinit var binding: ItemSimpleTableTestInfoBinding
    /**
     * Created on first access from the Parcelable passed under "SUPER_SERIE_ORDERED"; when that
     * extra is missing, null is handed to the view model's parameters.
     */
    internal val viewModel: SuperSerieViewModel by viewModel {
        parametersOf(intent.extras?.getParcelable<Parcelable>("SUPER_SERIE_ORDERED"))
    }

    /**
     * Assigned in onCreate before the touch callback is attached, so the callback's reads of
     * adapter.items find it initialised.
     */
    internal lateinit var adapter: WorkoutReorderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ItemSimpleTableTestInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts with an empty composition, so no dialog shows until a drag changes the order.
        renderContent(showDialog = false)
        binding.recyclerView.setHasFixedSize(true)
        val text = getString(R.string.txt_info_reorder_superserie)
        // The ArrayList constructor copies the exercises, so swaps made while dragging leave
        // viewModel.superSerie.exercises untouched.
        val listActivities = ArrayList(viewModel.superSerie.exercises).toMutableList()
        val settings = viewModel.settingsRepository.getRegionalConfiguration()
        val primaryColor = viewModel.settingsRepository.colors.primaryColor()

        adapter = WorkoutReorderAdapter(
            headerText = text,
            workoutItems = listActivities,
            settings = settings,
            primaryColor = primaryColor,
            onBackClick = {
                finish()
            }
        )
        binding.recyclerView.adapter = adapter
        binding.progressBar.visibility = View.GONE
        // Drag-only callback: the header row cannot move and swiping does nothing.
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

            override fun onMove(
                recyclerView: RecyclerView,
                sourceViewHolder: RecyclerView.ViewHolder,
                targetViewHolder: RecyclerView.ViewHolder
            ): Boolean {
                val fromPos = sourceViewHolder.bindingAdapterPosition
                val toPos = targetViewHolder.bindingAdapterPosition
                val listSize = adapter.items.size
                // Adapter position 0 is the header, so list indices are shifted by one
                if (fromPos in 1..listSize && toPos in 1..listSize) {
                    Collections.swap(adapter.items, fromPos - 1, toPos - 1)
                    adapter.notifyItemMoved(fromPos, toPos)
                }
                // Runs on every move, even a skipped one; dragging the rows back to the starting
                // order makes the lists equal again and hides the dialog.
                renderContent(viewModel.originalList != adapter.items)
                // Returning true tells ItemTouchHelper to treat the drag as moved to the target,
                // so it keeps calling onMove as the finger moves on.
                return true
            }

            // Swiping is disabled
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.recyclerView)
    }

    private fun renderContent(showDialog: Boolean) {
        // Each call replaces the whole composition, so passing false removes a dialog that was
        // showing.
        binding.composeView.setContent {
            // Cancel finishes without calling setResult, so the caller receives the activity's
            // default RESULT_CANCELED.
            if (showDialog) TwoButtonDialog(
                leftText = stringResource(R.string.btn_txt_cancel),
                onClickLeft = { finish() },
                rightText = stringResource(R.string.btn_txt_confirm),
                onClickRight = {
                    setResult(RESULT_OK, Intent().putExtra("SUPER_SERIE_ORDERED", viewModel.confirmOrder(adapter.rawItems)))
                    finish()
                },
                leftColor = viewModel.settingsRepository.colors.primary(),
                rightColor = viewModel.settingsRepository.colors.secondary(),
            )
        }
    }
}
