/*
 * Binds one row of the add-or-replace list to either an activity or a sport, showing its name and
 * image and a switch that both reflects and edits the shared ElementsSelectedToAddOrReplace lists.
 * Each bind first detaches the switch listener. It then sets the checked state and the add button
 * from the current selection, and last attaches a fresh listener that captures this row's element.
 * Toggling the switch adds or removes the element in the matching list and calls
 * delegate.onSelectionChanged. The selection object passed to every holder is the only state
 * linking rows.
 */
package app.training.addreplace

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace
import app.training.defaults
import databinding.AddOrReplaceElementBinding
import app.training.ExerciseAction

class AddOrReplaceElementViewHolder(
    val binding: AddOrReplaceElementBinding,
    val selectionMode: Int,
    val delegate: ExerciseAction,
    val elementsSelected: ElementsSelectedToAddOrReplace,
    val layoutRes: Int,

    ) : RecyclerView.ViewHolder(binding.root) {


    fun bindActivity(activity:
        com.zalnerix.common.entities.api.training.addreplace.Activity) {
        binding.apply {
            setSelectedPosition(layoutRes)
            nameText.text = activity.name
            activity.photo.let { imgUrl ->
                Glide.with(binding.image).load(imgUrl)
                    .thumbnail(Glide.with(binding.image).load(null as String?))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image)
            }
            // A no-op listener goes in before the setChecked calls below. If the switch reports
            // programmatic changes, they then cannot reach the listener from an earlier bind of
            // this recycled holder, which captured a different activity.
            binding.switchView.setOnCheckedChangeListener { }
            when (selectionMode) {
                1 -> {
                    // Example in mode 1: with activitiesSelected holding one activity of id 3,
                    // binding id 3 checks the switch and hides the add button. Binding id 5 leaves
                    // it unchecked and shows the button wired to defaults. With an empty list the
                    // button stays hidden. Only index 0 of the list is ever compared.
                    if (elementsSelected.activitiesSelected.isNotEmpty() && elementsSelected.activitiesSelected[0].id == activity.id) {
                        binding.switchView.setChecked(true)
                        binding.addButton.visibility =
                            View.GONE
                        binding.addButton.setOnClickListener(null)
                    } else if (!elementsSelected.activitiesSelected.isNullOrEmpty() && elementsSelected.activitiesSelected[0].id != activity.id) {
                        binding.switchView.setChecked(false)
                        binding.addButton.visibility =
                            View.VISIBLE
                        binding.addButton.setOnClickListener(defaults)
                    } else {
                        binding.switchView.setChecked(false)
                        binding.addButton.visibility =
                            View.GONE
                        binding.addButton.setOnClickListener(null)
                    }
                }
                else -> {
                    // In any other mode the row is checked when any selected activity has the same
                    // id, so several rows can be on at once.
                    if (elementsSelected.activitiesSelected.any { it.id == activity.id }) {
                        binding.switchView.setChecked(true)
                    } else {
                        binding.switchView.setChecked(false)
                    }
                }
            }

            // Declared inside the method so it captures this bind's activity. It decides by the
            // switch's current state rather than its argument, appends on check and removes
            // through the list's own equality on uncheck, then notifies the delegate.
            class ActivityCheckListener : Function1<Boolean, Unit> {

                override fun invoke(checked: Boolean) {
                    if (binding.switchView.isChecked()) {
                        elementsSelected.activitiesSelected.add(activity)
                    } else {
                        elementsSelected.activitiesSelected.remove(activity)
                    }
                    delegate.onSelectionChanged()
                }

            }

            // Attached last, so the checked state set above is already in place before this
            // listener can observe any change.
            binding.switchView.setOnCheckedChangeListener(ActivityCheckListener())
        }
    }

    /**
     * Mirrors bindActivity for sports, reading sportsSelected and the nested image URL instead.
     */
    fun bindSport(sport: Sport) {
        binding.apply {
            setSelectedPosition(layoutRes)
            nameText.text = sport.name
            sport.image.url.let { imgUrl ->
                Glide.with(binding.image).load(imgUrl)
                    .thumbnail(Glide.with(binding.image).load(null as String?))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image)
            }
            binding.switchView.setOnCheckedChangeListener { }
            when (selectionMode) {
                1 -> {
                    if (elementsSelected.sportsSelected.isNotEmpty() && elementsSelected.sportsSelected[0].id == sport.id) {
                        binding.switchView.setChecked(true)
                        binding.addButton.visibility =
                            View.GONE
                        binding.addButton.setOnClickListener(null)
                    } else if (!elementsSelected.sportsSelected.isNullOrEmpty() && elementsSelected.sportsSelected[0].id != sport.id) {
                        binding.switchView.setChecked(false)
                        binding.addButton.visibility =
                            View.VISIBLE
                        binding.addButton.setOnClickListener(defaults)
                    } else {
                        binding.switchView.setChecked(false)
                        binding.addButton.visibility =
                            View.GONE
                        binding.addButton.setOnClickListener(null)
                    }
                }
                else -> {
                    if (elementsSelected.sportsSelected.any { it.id == sport.id }) {
                        binding.switchView.setChecked(true)
                    } else {
                        binding.switchView.setChecked(false)
                    }
                }
            }
            class SportCheckListener : Function1<Boolean, Unit> {
                override fun invoke(checked: Boolean) {
                    if (binding.switchView.isChecked()) {
                        elementsSelected.sportsSelected.add(sport)
                    } else {
                        elementsSelected.sportsSelected.remove(sport)
                    }
                    delegate.onSelectionChanged()
                }
            }

            binding.switchView.setOnCheckedChangeListener(SportCheckListener())
        }

    }

}
