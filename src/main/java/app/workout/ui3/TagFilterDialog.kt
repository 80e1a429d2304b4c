/*
 * Shows a full-width tag-picking dialog while show is true. The dialog keeps a working selection
 * of tags keyed by string, seeded from selectedTags. TagPickerContent receives that map and the
 * search text, and the confirm button passes the map's current values to onClickConfirm.
 * Dismissing with back or a tap outside empties the working map before onBackClick, while the
 * close action goes straight to onCloseClick without clearing.
 */
package app.workout.ui3

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.intervals.ActionButton
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.workout.tags.TagItem

@Composable
fun TagFilterDialog(
    show: Boolean,
    selectedTags: List<Pair<String, TagItem>>,
    tagList: List<TagItem>,
    chipContentColor: Long,
    chipContainerColor: Long,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    onClickConfirm: (List<TagItem>) -> Unit,
) {
    // The search text is remembered outside the show check and is never reset here, so it stays
    // the same across hiding and reopening.
    val search = remember { mutableStateOf("") }

    // The map is created once per composition and seeded from the first selectedTags. Duplicate
    // keys keep the last pair. Later changes reach it only through the reset block below.
    val tagsSelected = remember {
        mutableStateOf(mutableStateMapOf<String, TagItem>().apply {
            putAll(selectedTags.toMap())
        })
    }
    if (show) {
        // The working selection is reset to the incoming tags while the dialog is shown
        remember(selectedTags) {
            tagsSelected.getTagMap().apply {
                // Clearing first drops keys no longer in selectedTags. This runs when the dialog
                // opens or when selectedTags changes while shown.
                clear()
                selectedTags.forEach {
                    this[it.first] = it.second
                }
            }
        }
        // The dialog is emitted only while show is true. Hiding it removes the dialog but keeps
        // the remembered search text and map.
        Dialog(
            onDismissRequest = {
                tagsSelected.getTagMap().clear()
                onBackClick()
            },
            properties = DialogProperties(
                dismissOnBackPress = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // Confirm only reports the map's values. It neither clears the map nor closes the
            // dialog. The button takes chipContentColor as its background and chipContainerColor
            // as its text color.
            Scaffold(
                bottomBar = {

                    val padding = Modifier.padding(32.dp)

                    ActionButton(
                        backgroundColor = Color(chipContentColor),
                        textColor = Color(chipContainerColor),
                        modifier = padding,
                        text = stringResource(
                            R.string.btn_txt_confirm
                        ),
                        onClick = {
                            onClickConfirm(tagsSelected.getTagMap().values.toList())
                        }
                    )

                },
                content = {
                    TagPickerContent(
                        selectedItems = tagsSelected,
                        close = onCloseClick,
                        search = search,
                        chipContentColor = chipContentColor,
                        chipContainerColor = chipContainerColor,
                        tagList = tagList,
                    )
                }

            )
        }
    }
}

/**
 * Returns the map currently held in the state, so changes made through it affect that same map
 * rather than replacing the state value.
 */
fun MutableState<SnapshotStateMap<String, TagItem>>.getTagMap(): SnapshotStateMap<String, TagItem> {
    return this.value
}
