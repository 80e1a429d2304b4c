package dropdown

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The padding, in dp, around each option of a dropdown's list. */
data class MenuItemConfig(val verticalPadding: Int, val horizontalPadding: Int)

/** A dropdown's options; a tap reports the option's index. */
@Composable
fun DropdownItemList(items: List<String>, modifier: Modifier, config: MenuItemConfig, onItemSelected: (Int) -> Unit) {
    LazyColumn(modifier) {
        itemsIndexed(items) { index, item ->
            Text(
                item,
                Modifier.fillMaxWidth().clickable { onItemSelected(index) }
                    .padding(vertical = config.verticalPadding.dp, horizontal = config.horizontalPadding.dp)
            )
        }
    }
}
