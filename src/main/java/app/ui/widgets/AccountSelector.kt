/*
 * Shows a scrolling list of accounts, lets the user highlight one and confirm it with a top-bar
 * button, then switches the app to that account. AccountSelectorScreen reads the loading flag and
 * the accounts from AccountSelectorViewModel and the theme colors from SettingsRepository, and
 * passes them to AccountSelector. The highlighted choice lives only in AccountSelector's local
 * state until the button hands the matching Account to onAccountSelected.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.accounts.AccountSelectorViewModel
import app.accounts.loadAccountCenter
import app.ui.widgets.AccountItemRenderer
import app.config.AppButtonParams
import app.config.HeaderDoubleTextConfig
import app.ui.widgets.LoadingItem
import app.config.PlayerToolbar
import app.config.HeaderDoubleText
import app.settings.SettingsRepository
import app.shop.ui.ShopUiHelper
import app.ui.buttons.AccountSelectorButton
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.login.Account
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

/**
 * The caller owns the loading flag and the account list, and learns the choice only when the
 * button is pressed, never when a row is tapped.
 */
@Composable
fun AccountSelector(
	isLoading: Boolean,
	accounts: List<Account>,
	color: Long,
	contentColor: Long,
	onAccountSelected: (Account) -> Unit
) {

	// Selected account as (centerId, token); -1 and "" mean nothing selected
	var accountSelected by remember {
		// remember keeps the pair across recompositions but not across activity recreation, so a
		// rotation clears the highlight.
		mutableStateOf(
			Pair(-1, "")
		)
	}

	// The button enables only for a positive centerId and a non-empty token, so the initial (-1,
	// "") never passes. The click looks up the account by both fields, and does nothing if none
	// matches.
	Scaffold(
		topBar = {
			AccountSelectorButton(
				enabled = accountSelected.first > 0 && accountSelected.second.isNotEmpty(),
				text = stringResource(id = R.string.btn_txt_access_to_account),
				color = color,
				contentColor = contentColor,
				onClick = {
					accounts.firstOrNull { account ->
						account.token == accountSelected.second &&
								account.centerId == accountSelected.first
					}?.let(onAccountSelected)
				}
			)
		}
	) { paddingValues ->
		LazyColumn(
			modifier = Modifier.padding(paddingValues)
		) {

			// The toolbar, header and hint share one lazy item, so they scroll away with the rows.
			// The hint shows whenever accounts exist, even while loading.
			item {
				PlayerToolbar(
					params = AppButtonParams()
				)
				HeaderDoubleText(
					HeaderDoubleTextConfig(
						title = stringResource(id = R.string.txt_to_continue),
						subtitle = stringResource(id = R.string.txt_account_selector)
					)
				)
				if (accounts.isNotEmpty()) {
					Text(
						modifier = Modifier.padding(start = 42.dp, top = 32.dp, end = 42.dp, bottom = 32.dp),
						text = stringResource(id = R.string.txt_account_selector_msg),
						textAlign = TextAlign.Center,
						style = ShopUiHelper.subtitleTextStyleGrayAlt()
					)
				}
			}

			// Loading is checked first, so an empty list shows the no-results item only after
			// loading ends.
			if (isLoading) {
				item {
					LoadingItem(color = color)
				}
			} else if (accounts.isEmpty()) {
				item {
					noResultsItem()
				}
			} else {
				// A row is selected only when both token and centerId match, so accounts sharing a
				// token across centers highlight separately. Tapping a row only updates the pair.
				items(accounts) { account ->
					AccountItemRenderer(
						photo = account.photo
							?: "https://cdn.example/tasks/no-photo.jpg",
						name = account.name,
						centerName = account.centerName,
						selected = account.token == accountSelected.second &&
								account.centerId == accountSelected.first,
						modifier = Modifier
							.fillMaxWidth()
							.padding(horizontal = 16.dp),
						color = color,
						onClick = {
							accountSelected = account.centerId to account.token
						}
					)
				}
				item {
					spacerItem()
				}
			}
		}
	}
}

/**
 * Koin resolves the view model and the settings by default, so callers usually pass only
 * closeActivity.
 */
@Composable
fun AccountSelectorScreen(
	viewModel: AccountSelectorViewModel = getViewModel(),
	settings: SettingsRepository = get(),
	closeActivity: (Boolean) -> Unit
) {
	val uiState by viewModel.uiState.collectAsState()

	val color = settings.themeViewModel.color()
	val contentColor = settings.themeViewModel.contentColor()

	// On confirm, the state becomes a loading UiState and the account is saved. The current center
	// is copied to previousCenter before set replaces it with the chosen account's center; reading
	// it after set would store the new center instead.
	AccountSelector(
		isLoading = uiState.isLoading,
		accounts = uiState.accounts,
		color = color,
		contentColor = contentColor,
		onAccountSelected = {
			viewModel.mutableUiState.value = AccountSelectorViewModel.UiState(
				isLoading = true
			)
			viewModel.accountRepository.saveAccount(it)
			viewModel.previousCenter = viewModel.centerInfo.current()
			viewModel.centerInfo.set(
				value = CentersData(
					idCenter = it.centerId,
					name = it.centerName
				)
			)
			viewModel.viewModelScope.launch {
				// Runs in viewModelScope, so the load goes on even if this composable leaves
				// composition. closeActivity is passed through to it.
				loadAccountCenter(
					viewModel = viewModel,
					closeActivity = { closeActivity(it) }
				)
			}
		}
	)

}
