/*
 * Feeds a RecyclerView with one header row followed by one row per workout item, each drawn by
 * Compose inside an inflated ComposeView. Position 0 maps to view type 0 and a HeaderViewHolder
 * showing a toolbar with a back action and the header text. Every later position maps to type 1
 * and an ExerciseViewHolder, which picks a card by the item's runtime subtype. Because the header
 * occupies position 0, getItemCount adds one and onBindViewHolder subtracts one, so these two
 * offsets must stay in step.
 */
package workout.reorder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.config.AppButtonParams
import app.config.TintedCardSurface
import app.theme.bodyTextStyle
import app.ui.menu.ExerciseCard
import app.ui.menu.ExerciseItem
import app.ui.menu.SuperSerieCard
import app.ui.menu.drawParamsEditor
import components.toolbar
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import mappers.getInfoForExercise
import views.SimpleItemBinding

/**
 * The list is held as passed in. settings and primaryColor go to each exercise holder, and
 * onBackClick reaches only the header's toolbar.
 */
class WorkoutReorderAdapter(
    private val headerText : String,
    workoutItems: List<WorkoutItem>,
    private val settings: RegionalConfigurationDataSettings,
    private val primaryColor: Int,
    private val onBackClick: () -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val rawItems = workoutItems
    /**
     * items is the same list reference as rawItems, not a copy, and it is what the count and
     * binding read.
     */
    val items = rawItems
    /**
     * Draws the header row; bind takes no item because its content depends only on the text and
     * callback fixed at construction.
     */
    class HeaderViewHolder(
        val binding: SimpleItemBinding,
        private val text: String,
        private val onBack: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.rootView as LinearLayout) {
        fun bind() {
            (binding.contentView as ComposeView).setContent {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    toolbar(
                        AppButtonParams(
                            title = stringResource(R.string.txt_reorder),
                            onBackPressed = onBack,
                            startIconColor = colorResource(R.color.white),
                        )
                    )
                    Text(
                        text = text,
                        modifier = Modifier.padding(
                            top = 36.dp,
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 32.dp
                        ),
                        style = bodyTextStyle()
                    )
                }
            }
        }
    }

    /**
     * Hosts block, exercise and super-series rows alike. The card is chosen on each bind, so a
     * recycled holder can show a different kind of card each time.
     */
    class ExerciseViewHolder(
        val binding: SimpleItemBinding,
        private val settings: RegionalConfigurationDataSettings,
        private val primaryColor: Int
    ) : RecyclerView.ViewHolder(binding.rootView as LinearLayout) {
        fun bind(exercise: WorkoutItem) {
            // Dispatches on the runtime subtype of WorkoutItem, and a subtype matching none of the
            // three branches gets no setContent call. In each branch, a null name or title falls
            // back to an empty string, and the menu and click callbacks are empty lambdas.
            if (exercise is WorkoutBlockItem) {
                (binding.contentView as ComposeView).setContent {
                    drawParamsEditor(
                        modifier = Modifier
                            .padding(
                                horizontal = 16.dp,
                                vertical = 8.dp,
                            ),
                        color = Color(primaryColor),
                        onClickMenuActions = {},
                        name = exercise.name ?: "",
                        enabled = true
                    )
                }
            } else if (exercise is WorkoutExerciseItem) {
                (binding.contentView as ComposeView).setContent {
                    // ExerciseCard takes its icon color as a Long, so the signed ARGB Int is
                    // widened and masked to its low 32 bits. For example, opaque black, Int
                    // -16777216, becomes 4278190080 instead of a negative Long. A missing
                    // thumbnail falls back to a fixed placeholder image URL.
                    ExerciseCard(
                        modifier = Modifier
                            .padding(
                                horizontal = 16.dp,
                                vertical = 4.dp,
                            ),
                        iconColor = primaryColor.toLong() and 0xFFFFFFFFL,
                        photo = exercise.imageThumbnail ?: "https://images.example/tasks/no-photo.jpg",
                        name = exercise.title ?: "",
                        specifications = exercise.getInfoForExercise(settings = settings),
                        onClickMenuActions = {},
                        editEnabled = true,
                        isChecked = false
                    )
                }
            } else if (exercise is WorkoutSuperSerieItem) {
                (binding.contentView as ComposeView).setContent {
                    // Shows the series count, rest time and number of nested exercises. It uses
                    // primaryColor wrapped in a Compose Color rather than the masked Long that
                    // ExerciseCard takes.
                    SuperSerieCard(
                        modifier = Modifier
                            .padding(
                                horizontal = 16.dp,
                                vertical = 8.dp,
                            ),
                        color = Color(primaryColor),
                        onClick = {},
                        onLongClick = {},
                        name = exercise.name ?: "",
                        series = exercise.numberOfSeries,
                        restTime = exercise.restTime,
                        exercisesCount = exercise.exercises.size,
                        isEditing = true,
                        isSelected = false,
                        drawExercises = {
                            exercise.exercises.forEach {
                                // Each nested exercise emits an ExerciseItem followed by a
                                // TintedCardSurface, so a super-series with three exercises draws
                                // three item-and-surface pairs.
                                ExerciseItem(
                                    iconColor = Color(primaryColor),
                                    photo = it.imageThumbnail
                                        ?: "https://images.example/tasks/no-photo.jpg",
                                    name = it.title ?: "",
                                    specifications = it.getInfoForExercise(settings = settings),
                                    isActionEnabled = true,
                                    isSelectedState = false,
                                    isMarked = false,
                                    state = it.state,
                                    onClickMenuActions = {}
                                )
                                TintedCardSurface()
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Only position 0 is the header; for example, position 1 returns type 1 and is bound to
     * items[0].
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    /**
     * The extra one is the header row, so an empty workout list still yields a count of 1 and
     * shows only the header.
     */
    override fun getItemCount(): Int = this.items.size + 1

    /**
     * Both branches require the inflated layout's root to be a LinearLayout holding the expected
     * ComposeView. Otherwise the cast throws ClassCastException, or the lookup throws
     * NullPointerException naming the missing id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val itemView = layoutInflater.inflate(R.layout.item_header_reorderable, parent, false)
            val composeView = itemView.findViewById<ComposeView>(R.id.item_header_reorderable)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            itemView.resources.getResourceName(R.id.item_header_reorderable)
                )
            HeaderViewHolder(
                binding = SimpleItemBinding(5, composeView, itemView as LinearLayout),
                text = headerText,
                onBack = onBackClick
            )
        } else {
            val itemView = layoutInflater.inflate(R.layout.item_workout, parent, false)
            val composeView = itemView.findViewById<ComposeView>(R.id.item_exercise)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            itemView.resources.getResourceName(R.id.item_exercise)
                )
            ExerciseViewHolder(
                binding = SimpleItemBinding(3, composeView, itemView as LinearLayout),
                settings = settings,
                primaryColor = primaryColor
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind()
        } else if (holder is ExerciseViewHolder) {
            // Shifts by one to skip the header, so position 3 binds items[2].
            holder.bind(items[position - 1])
        }
    }
}
