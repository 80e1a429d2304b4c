/*
 * Builds the parameter rows for one series card. setHeaderTitle and bindFields both branch on a
 * numeric series type. bindFields clears the container, picks one of four field lists for that
 * type and hands each field to a new EditParameterItem. That item adds its own view to lyContents,
 * using this holder's fragment manager, edit flag and position.
 */
package workout.viewholders

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.series.BraroVia

import databinding.BraroViaItemBinding

import brarovia.listeners.EditParameterItem
import brarovia.listeners.EditParameterType

import callbacks.ActionsCallback

class SerieFieldsViewHolder(
    val binding: BraroViaItemBinding,
    val fragmentManager: FragmentManager?,
    val isEditable: Boolean,
    val itemPosition: Int
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * The order of each list is the order of its rows on screen.
     */
    val defaultFields = listOf(
        EditParameterType.REPETITIONS,
        EditParameterType.WEIGHT,
        EditParameterType.LOAD,
        EditParameterType.EXECUTION_TIME,
        EditParameterType.REST_TIME
    )

    val distanceFields = listOf(
        EditParameterType.REPETITIONS,
        EditParameterType.DISTANCE,
        EditParameterType.EXECUTION_TIME,
        EditParameterType.REST_TIME
    )

    val durationFields = listOf(
        EditParameterType.DURATION,
        EditParameterType.DISTANCE,
    )

    val restFields = listOf(
        EditParameterType.DURATION
    )

    /**
     * Types 5, 6 and 7 show a numbered series heading built from rest, type 13 shows a sport
     * heading, and any other type shows an activity heading. For example, type 6 with rest 3
     * formats txt_serie_count with 3.
     */
    fun setHeaderTitle(serieType: Int, rest: Int) {
        if (serieType in 5..7) {
            binding.tvHeader.text = itemView.context.getString(R.string.txt_serie_count, rest)
        } else if (serieType == 13) {
            binding.tvHeader.text = itemView.context.getString(R.string.txt_sport)
        } else {
            binding.tvHeader.text = itemView.context.getString(R.string.txt_activity)
        }
    }

    fun bindFields(
        serieType: Int,
        serie: BraroVia,
        editEnabled: Boolean,
        regionalSettings: RegionalConfigurationDataSettings,
        timeZone: TimeZoneData,
        serieEditListener: ActionsCallback
    ) {
        // Clearing first keeps rows from an earlier bind of a recycled holder from piling up under
        // the new ones.
        binding.lyContents.removeAllViews()
        // Types 5 and 7 get the five default rows, type 6 the four distance rows, type 13 duration
        // and distance, and any other type duration only.
        if (serieType == 5 || serieType == 7) {
            addFieldViews(defaultFields, serie, editEnabled, regionalSettings, timeZone, serieEditListener)
        } else if (serieType == 6) {
            addFieldViews(distanceFields, serie, editEnabled, regionalSettings, timeZone, serieEditListener)
        } else if (serieType == 13) {
            addFieldViews(durationFields, serie, editEnabled, regionalSettings, timeZone, serieEditListener)
        } else {
            addFieldViews(restFields, serie, editEnabled, regionalSettings, timeZone, serieEditListener)
        }
    }

    fun addFieldViews(
        fields: List<EditParameterType>,
        serie: BraroVia,
        editEnabled: Boolean,
        regionalSettings: RegionalConfigurationDataSettings,
        timeZone: TimeZoneData,
        serieEditListener: ActionsCallback
    ) {
        // A new EditParameterItem is made for each field and not kept. editEnabled and the
        // holder's isEditable are both passed on, separately.
        fields.forEach { field ->
            EditParameterItem(
                serie,
                editEnabled,
                regionalSettings,
                timeZone,
                field,
                serieEditListener,
                fragmentManager,
                isEditable,
                itemPosition
            ).bindView(binding.root.context, binding.lyContents)
        }
    }

}
