/*
 * Shows the user's referrals in a scaffolded lazy list with a share button in the bottom bar.
 * ReferralsScreen collects the view model's state and passes loading, the referral list and the
 * primary and content colors from the settings repository to the stateless ReferralsContent. The
 * content draws a centered spinner while loading. It then lists a toolbar, either a description or
 * one row per referral, and a trailing spacer. The bottom bar shares the ambassador URL.
 */
package rewards

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.rewards.ReferralData
import app.rewards2.ReferralsViewModel
import app.config.ToolbarConfig
import app.config.toolbar
import rewards.ReferralItem
import app.shared.ReferralsFAB
import app.shared.shareInvitationLink
import org.koin.androidx.compose.koinViewModel

@Composable
fun ReferralsScreen(
    onBackClick: () -> Unit,
    urlAmbassador: String,
    viewModel: ReferralsViewModel = koinViewModel()
) {
    // collectAsState recomposes this screen each time the view model emits a new state, so loading
    // and referrals follow the latest emission.
    val uiState by viewModel.mutableState.collectAsState()
    ReferralsContent(
        onBackClick = onBackClick,
        loading = uiState.loading,
        urlAmbassador = urlAmbassador,
        referrals = uiState.referrals,
        backgroundColor = viewModel.settingsRepository.colors.primary(),
        contentColor = viewModel.settingsRepository.colors.contentColor()
    )

}

/**
 * The annotation silences the lint warning raised because the content lambda does not use the
 * padding that Scaffold supplies.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ReferralsContent(
    onBackClick: () -> Unit,
    loading: Boolean = false,
    urlAmbassador: String,
    referrals: List<ReferralData> = emptyList(),
    backgroundColor: Color,
    contentColor: Color
) {
    // The context is read here, during composition, because the share click runs later outside any
    // composable scope.
    val context = LocalContext.current
    Scaffold(
        content = {
            if(loading){
                // The spinner box is drawn in addition to the list, not instead of it, so the
                // toolbar and rows stay composed while loading is true.
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = backgroundColor
                    )
                }
            }
            LazyColumn {
                item{
                    toolbar(
                        ToolbarConfig(
                            titleText = stringResource(R.string.txt_referrals_title),
                            isBack = true,
                            onClickBack = onBackClick,
                            colorComponent = colorResource(id = R.color.white)
                        ),
                        modifier = Modifier.padding(bottom = 24.dp)
                    )
                }
                // An empty list, including the default emptyList, shows the ambassador prompt
                // instead of any referral rows.
                if(referrals.isEmpty()) {
                    item {
                        RewardsDescription(
                            description = stringResource(R.string.txt_should_ambassador)
                        )
                    }
                }else{
                    items(referrals) {
                        // Each referral's type supplies the string, drawable and color resource
                        // ids, which are resolved here for every row.
                        ReferralItem(
                            name = it.nameReferral,
                            description = stringResource(it.typeReferrals.resourceText),
                            icon = painterResource(it.typeReferrals.resourceIcon),
                            colorIcon = colorResource(id = it.typeReferrals.colorResource)
                        )
                    }
                }

                // The spacer is added after either branch, so it always ends the list.
                item { RewardsSpaceItem() }
            }
        },
        bottomBar = {
            ReferralsFAB(
                text = stringResource(R.string.txt_share_my_link),
                icon = painterResource(R.drawable.ic_gift),
                backgroundColor = backgroundColor,
                contentColor = contentColor
            ) {
                // Hands urlAmbassador to the shareInvitationLink extension on the context captured
                // during composition.
                context.shareInvitationLink(urlAmbassador)
            }
        }
    )
}
