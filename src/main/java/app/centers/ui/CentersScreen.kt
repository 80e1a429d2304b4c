/*
 * Shows a full-window, non-dismissible dialog where the user searches the centers held by
 * CentersViewModel, picks one and confirms it. CentersSection reads uiState and the local search
 * text and passes them to CentersList. CentersList lays out the search field, an optional access
 * link and one CenterCard per center, and routes card taps and the bottom button to the handler
 * objects.
 */
package app.centers.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.config.TintedCard
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList
import org.koin.androidx.compose.koinViewModel
import viewmodel.CentersViewModel

@Composable
fun CentersSection(
    showAccess: Boolean,
    containerColor: Color,
    contentColor: Color,
    viewModel: CentersViewModel = koinViewModel(),
    onClickQR: () -> Unit,
    onSaveSelectCenter: () -> Unit,
) {
    // While showAccess is false, nothing is composed and no load is requested, so the caller shows
    // or hides the dialog only through this flag.
    if (showAccess) {
        // Requests the centers every time the dialog is composed
        viewModel.loadCenters()
        val state = viewModel.uiState.collectAsState()
        // The search text lives in this composition, not in the view model, so it resets to empty
        // once showAccess turns false.
        val searchValue = remember { mutableStateOf("") }

        // The no-op dismiss callback and both disabled dismiss flags keep the dialog open on back
        // presses and outside taps. With usePlatformDefaultWidth false, the content spans the
        // whole window width.
        Dialog(
            onDismissRequest = NoOpAction,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            )
        ) {
            // name and data both receive state.value.centers here, so the list shows the same rows
            // whether or not the search text is empty.
            CentersList(
                showAccess = state.value.active,
                name = state.value.centers,
                data = state.value.centers,
                user = state.value.selectedCenter,
                searchValue = searchValue.value,
                containerColor = containerColor,
                contentColor = contentColor,
                onSearchValueChange = CenterSearchHandler(viewModel, searchValue),
                onClickCenter = CenterSelectHandler(viewModel),
                saveCenter = ConfirmCenterAction(viewModel, onSaveSelectCenter),
                onClickQR = onClickQR,
            )
        }
    }
}


/**
 * showAccess only sets enabled, so false leaves the access-labelled button visible but untappable.
 */
@Composable
fun AccessButton(
    showAccess: Boolean = true,
    containerColor: Color,
    contentColor: Color,
    onClickQR: () -> Unit
) {
    Button(
        containerColor = containerColor,
        contentColor = contentColor,
        text = stringResource(R.string.btn_txt_to_access),
        onClick = onClickQR,
        enabled = showAccess,
    )
}

@Composable
fun CentersList(
    showAccess: Boolean = false,
    name: CentersDataList,
    data: CentersDataList,
    user: CentersData?,
    searchValue: String,
    containerColor: Color,
    contentColor: Color,
    onSearchValueChange: (String) -> Unit,
    onClickCenter: (CentersData) -> Unit,
    saveCenter: () -> Unit,
    onClickQR: () -> Unit,
) {
    // This AccessButton keeps its default showAccess of true and gets saveCenter as its click. It
    // is always enabled and confirms the selection instead of calling onClickQR.
    Scaffold(
        bottomBar = {
            AccessButton(
                containerColor = containerColor,
                contentColor = contentColor,
                onClickQR = saveCenter,
            )
        }
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            item {
                OutlinedTextField(
                    value = searchValue,
                    onValueChange = onSearchValueChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                )
            }
            // The access link appears only when uiState.active is true, and it is the one path in
            // this list to onClickQR.
            if (showAccess) {
                item {
                    TextButton(onClick = onClickQR) {
                        Text(
                            text = stringResource(R.string.btn_txt_to_access),
                            color = containerColor,
                        )
                    }
                }
            }
            // Empty search text shows name and any other text shows data. A row is selected when
            // its center equals user, so a null user leaves every checkbox unchecked.
            items(if (searchValue.isEmpty()) name else data) { center ->
                CenterCard(
                    data = center,
                    containerColor = containerColor,
                    selected = center == user,
                    onClickCenter = onClickCenter,
                )
            }
        }
    }
}

@Composable
fun CenterCard(
    modifier: Modifier = Modifier,
    data: CentersData,
    containerColor: Color,
    selected: Boolean = false,
    onClickCenter: (CentersData) -> Unit,
) {
    // Padding comes before clip and clickable, so the 16 dp side margins fall outside the rounded
    // tap area and the ripple follows the 4 dp corners.
    Row(
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .clickable { onClickCenter(data) }
    ) {
        Checkbox(
            checked = selected,
            onCheckedChange = { onClickCenter(data) },
            colors = CheckboxDefaults.colors(checkedColor = containerColor),
        )
        Column(
            modifier = Modifier.padding(10.dp)
        ) {
            Text(
                text = data.name,
                style = TintedCard.titleStyle(),
            )
            Spacer(modifier = Modifier.height(16.dp))
            val address = data.address
            // A null address becomes a single space, so the body line is still drawn and keeps its
            // line height.
            Text(
                text = address ?: " ",
                style = TintedCard.bodyStyle(),
            )
            TintedCard.Divider(modifier = Modifier.padding(top = 16.dp))
        }
    }
    // This gap is emitted after the Row rather than inside it, so it lies outside the clickable
    // area.
    Spacer(modifier = Modifier.height(16.dp))
}
