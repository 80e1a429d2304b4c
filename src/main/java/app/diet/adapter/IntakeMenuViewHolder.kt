/*
 * Builds one meal's nutrition menu inside a caller-supplied LinearLayout: protein, carbohydrate
 * and fat rows, the elaboration text and, when allowed, a validate button, with a separator before
 * each block. bind empties the container first, so calling it again replaces the rows instead of
 * adding to them. The mealIndex and tintColor fixed at construction go into the button's binding,
 * its tint and its click callback, so the listener learns which meal was tapped.
 */
package app.diet.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.diet.Intake
import databinding.ItemIntakeMenuBinding
import databinding.ItemIntakeMenuButtonDietBinding
import databinding.ItemIntakeMenuDietElaborationBinding
import databinding.ItemIntakeMenuProteinBinding

/**
 * [IntakeMenuViewHolder] manage and inflate item_intake_menu layout with all its elements
 */
class IntakeMenuViewHolder(
    val binding: ItemIntakeMenuBinding,
    val mealIndex: Int,
    val tintColor: Int,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val ZERO = 0
    }

    /**
     * Get item_separator layout and add it to parent
     */
    fun addSeparator(
        inflater: LayoutInflater,
        llParent: LinearLayout,
    ) {
        // Add separator to diferentiate views on item
        val distanceSeparatorDefault = itemView.context.resources.getDimension(
            R.dimen.distance_item_intake_menu_separator
        ).toInt()
        // The separator spans the full width and is as tall as the dimension resource, truncated
        // by toInt; for example, 1.5px becomes 1.
        val layoutParamsSeparator = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            distanceSeparatorDefault
        )
        // The view is inflated without a parent, so the params passed to addView are the only
        // layout params it gets.
        val viewSeparator = inflater.inflate(R.layout.item_separator, null, false)
        llParent.addView(viewSeparator, layoutParamsSeparator)
    }

    /**
     * Bind the intake data (proteins, carbohydrates, fats, elaboration and validate button) to the menu layout
     */
    fun bind(
        llIntakeMenu: LinearLayout,
        intakeItem: Intake,
        showButtonValidate: Boolean,
        listener: IntakeMenuListener,
    ) {
        // A recycled holder still has the previous intake's rows, so without this the new rows
        // would stack under the old ones.
        llIntakeMenu.removeAllViews()
        val context = itemView.context
        val inflater: LayoutInflater = LayoutInflater.from(context)

        // Add separator to diferentiate views on item
        addSeparator(inflater, llIntakeMenu)

        // Add proteins data
        val intakeMenuProteinsBinding = ItemIntakeMenuProteinBinding.inflate(
            LayoutInflater.from(binding.root.context)
        )
        // Grams are truncated, not rounded: 12.9 proteins shows as 12.
        val textProtein: String = itemView.context.getString(
            R.string.txt_grams_protein,
            intakeItem.proteins.toInt()
        )
        with(intakeMenuProteinsBinding) {
            txtIntakeMenuProteinValue.text = textProtein
        }
        llIntakeMenu.addView(intakeMenuProteinsBinding.root)

        // Add separator
        addSeparator(inflater, llIntakeMenu)

        // Add carbohydrates data
        val intakeMenuCarbohydratesBinding = ItemIntakeMenuProteinBinding.inflate(
            LayoutInflater.from(binding.root.context)
        )
        // This row reuses the protein item layout and its txtIntakeMenuProteinValue view; only the
        // format string and the value (hydratos) differ.
        val textCarbohydrates: String =
            itemView.context.getString(
                R.string.txt_grams_carbohydrates,
                intakeItem.hydratos.toInt()
            )
        with(intakeMenuCarbohydratesBinding) {
            txtIntakeMenuProteinValue.text = textCarbohydrates
        }
        llIntakeMenu.addView(intakeMenuCarbohydratesBinding.root)

        // Add separator
        addSeparator(inflater, llIntakeMenu)

        // Add fats data
        val intakeMenuFatsBinding = ItemIntakeMenuProteinBinding.inflate(
            LayoutInflater.from(binding.root.context)
        )
        // The fats row also uses the protein layout, formatted with the txt_grams_grease string.
        val textFats: String = itemView.context.getString(
                R.string.txt_grams_grease,
                intakeItem.fats.toInt()
            )
        with(intakeMenuFatsBinding) {
            txtIntakeMenuProteinValue.text = textFats
        }
        llIntakeMenu.addView(intakeMenuFatsBinding.root)

        // Add separator
        addSeparator(inflater, llIntakeMenu)

        // Add elaboration data
        val intakeMenuElaborationBinding = ItemIntakeMenuDietElaborationBinding
            .inflate(
                LayoutInflater.from(binding.root.context),
                null,
                false
            )
        // The elaboration text is shown exactly as stored in making.
        intakeMenuElaborationBinding.tvDietElaborationDescription.text = intakeItem.making
        llIntakeMenu.addView(intakeMenuElaborationBinding.root)

        // Add validate button if is necessary
        if (!intakeItem.isValidated && showButtonValidate) {
            // Add separator
            addSeparator(inflater, llIntakeMenu)

            // Add button for validate
            val intakeMenuButtonBinding =
                    ItemIntakeMenuButtonDietBinding.inflate(
                LayoutInflater.from(binding.root.context),
                null,
                false
            )
            // These are data-binding variables of the button layout, set before the view is added.
            intakeMenuButtonBinding.mealIndex = mealIndex
            intakeMenuButtonBinding.tintColor = tintColor
            intakeMenuButtonBinding.btnValidate.setOnClickListener {
                // Reports the mealIndex given at construction, not the adapter position.
                listener.onMarkClick(mealIndex)
            }
            // The add icon gets the same tint color as the binding variable.
            intakeMenuButtonBinding.imgAddIntake.imageTintList = ColorStateList.valueOf(tintColor)
            llIntakeMenu.addView(intakeMenuButtonBinding.root)
        }
    }
}
