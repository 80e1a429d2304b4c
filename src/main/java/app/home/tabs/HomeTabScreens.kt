/*
 * Shows a scale section on the home tab: a placeholder while data loads, then the latest weight,
 * fat and muscle figures and up to two buttons that start a Bluetooth or manual weight record.
 * HomeTabSection reads the view model's state, the regional settings and the feature flags, then
 * passes plain values to ScaleSectionContent, which holds no state of its own. On each resume the
 * state is reset to loading and loadBasculeData runs, so the placeholder stays until that call
 * updates the state.
 */
package app.home.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import org.koin.androidx.compose.koinViewModel
import androidx.activity.roundToDecimal
import app.config.ConfigBoxData
import app.config.ConfigButton
import app.config.ConfigPlaceholder
import app.config.ConfigPanel
import app.config.ConfigThreeBoxData
import app.shop.ui.headlineTextStyleH4Gray
import bascule.BasculeUiState
import bascule.ScaleCardViewModel
import bascule.loadBasculeData
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import kotlinx.coroutines.launch

@Composable
fun HomeTabSection(
    section: HomeTabSection,
    backgroundColor: Long,
    textColor: Long,
    navToManualRegistry: () -> Unit,
    navToBasculeRegistry: () -> Unit,
    viewModel: ScaleCardViewModel = koinViewModel()
) {
    // Delegating with by makes this composable recompose whenever the view model's state flow
    // emits a new value.
    val state by viewModel.state.collectAsState()

    if (state.isLoading) {
        ConfigPlaceholder(textColor = backgroundColor)
    } else {
        // Settings are read only in the loaded branch and are read again on every recomposition
        // there.
        val settingsData = viewModel.settingsRepository.getRegionalSettings()

        // The section's button1Text labels the Bluetooth button and button2Text labels the manual
        // one. A null currentWeight turns all three figures into 0.0, which ScaleSectionContent
        // treats as having no reading.
        ScaleSectionContent(
            name = section.name.orEmpty(),
            manualButtonText = section.button2Text.orEmpty(),
            basculeButtonText = section.button1Text.orEmpty(),
            weight = state.currentWeight?.weight ?: 0.0,
            muscle = state.currentWeight?.massMuscle ?: 0.0,
            fat = state.currentWeight?.massFat ?: 0.0,
            navToManualRegistry = navToManualRegistry,
            navToBasculeRegistry = navToBasculeRegistry,
            isBtScaleActive = viewModel.settingsRepository.getCustomAppConfig().isActiveScale && viewModel.settingsRepository.getCenterData().centerPermission.isActiveBtScale,
            isManualScaleActive = viewModel.settingsRepository.getCustomAppConfig().isActiveScale && viewModel.settingsRepository.getCenterData().centerPermission.isActiveScaleManual,
            settings = settingsData,
            backgroundColor = backgroundColor,
            textColor = textColor
        )
    }
    // Only ON_RESUME is handled. Every other lifecycle event falls through to the empty branch.
    OnLifecycleEvent { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Replacing the whole state with a fresh BasculeUiState also drops the previous
                // weight, so the placeholder appears until the reload finishes.
                viewModel.mutableState.value = BasculeUiState(isLoading = true)

                // The load is launched in viewModelScope, so it is tied to the view model's
                // lifetime rather than to this composition.
                viewModel.viewModelScope.launch {
                    loadBasculeData(viewModel = viewModel)
                }
            }

            else -> {}
        }
    }
}

/**
 * Takes only plain values and callbacks, so it can be previewed or reused without a view model.
 */
@Composable
fun ScaleSectionContent(
    name: String,
    manualButtonText: String,
    basculeButtonText: String,
    weight: Double,
    muscle: Double,
    fat: Double,
    navToManualRegistry: () -> Unit,
    navToBasculeRegistry: () -> Unit,
    isBtScaleActive: Boolean,
    isManualScaleActive: Boolean,
    settings: RegionalConfigurationDataSettings,
    backgroundColor: Long,
    textColor: Long
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp),
            style = headlineTextStyleH4Gray()
        )

        // The panel appears if any one figure is positive. For example, weight 72.4 with fat 0.0
        // and muscle 0.0 still shows all three boxes. All zeros hide it.
        if (weight > 0.0 || muscle > 0.0 || fat > 0.0) {
            ConfigPanel(
                modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
                configData = ConfigThreeBoxData(
                    leftBox = ConfigBoxData(
                        headText = stringResource(R.string.txt_weight),
                        titleText = roundToDecimal(weight, 1),
                        footerText = settings.kilogramsText
                    ),
                    centerBox = ConfigBoxData(
                        headText = stringResource(R.string.txt_grease),
                        titleText = roundToDecimal(fat, 1),
                        footerText = "%"
                    ),
                    rightBox = ConfigBoxData(
                        headText = stringResource(R.string.txt_muscle),
                        titleText = roundToDecimal(muscle, 1),
                        footerText = settings.kilogramsText
                    )
                )
            )
        }

        // The Bluetooth button shows only when both the app's scale flag and the center's
        // Bluetooth permission are true, and it does not depend on the manual flag.
        if (isBtScaleActive) {
            val padding = dimensionResource(id = R.dimen.margin_general_medium)
            ConfigButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = padding, top = 24.dp, end = padding),
                buttonText = basculeButtonText,
                backgroundColor = backgroundColor,
                textColor = textColor,
                onClickButton = navToBasculeRegistry
            )
        }

        // The manual button uses the same padding and colours as the Bluetooth button. Either
        // button, both or neither may appear.
        if (isManualScaleActive) {
            val padding = dimensionResource(id = R.dimen.margin_general_medium)
            ConfigButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = padding, top = 24.dp, end = padding),
                buttonText = manualButtonText,
                backgroundColor = backgroundColor,
                textColor = textColor,
                onClickButton = navToManualRegistry
            )
        }
    }
}
