/*
 * The centre and profile tabs of the home screen, drawn in Compose inside HomeActivity, whose home
 * view model, custom colour and nav controller they use. CenterTabScreen follows the home UiState
 * for the bell dot and the scroll request. It lays out one LazyColumn: top bar, centre name,
 * section items, contacts header, then contacts. When the centre chooser saves a new centre, the
 * tab rereads the centre data. ProfileTabScreen reads the session for the member's name and e-mail
 * and opens the health-test picker from the progress tab.
 */
package homescreen

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.centertab.ContactItemContent
import app.centers.ui.CentersSection
import app.centertab.DismissLoadingAction
import app.centertab.IndexedItemMapper
import app.centertab.IndexedLabelMapper
import app.centertab.IndexedNullMapper
import app.centertab.NullIconMapper
import app.centertab.NullLabelMapper
import app.centertab.NullMapper
import app.centertab.QrCenterItem
import app.centertab.RefreshDietAction
import app.centertab.SectionClickHandler
import app.centertab.SectionItemContent
import app.centertab.SectionRowContent
import app.centertab.TitleTextItem
import app.diet.viewmodel.DietViewModel
import app.health.ui.ActionNavToHealthTestActivity
import app.theme.bodyTextStyle
import app.theme.titleTextStyle
import app.ui.items.HealthTestItem
import app.ui.items.ProfileProgressTabs
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.CenterContactData
import com.zalnerix.common.entities.api.CenterContactType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType
import com.zalnerix.diet.ui.activities.DietActivity
import com.zalnerix.home.HomeActivity
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import com.zalnerix.qr.ui.QrActivity
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import session.SessionStore
import viewmodel.CentersViewModel

/**
 * The centre tab: the top bar with the notification bell while the home state shows it (a
 * click opens the history), the centre's name, its section cards (one per row, or two when the
 * centre says so) and its contacts, which a scroll request brings into view. A diet card loads
 * today's diet; while it loads a dialog offers to retry or close. The QR icon opens the member's
 * QR; the change-centre icon opens the centre chooser, whose choice becomes the session's centre.
 */
@Composable
fun CenterTabScreen() {
    // The cast throws unless this composable runs under HomeActivity's context; the home view
    // model is taken from the activity rather than from Koin.
    val activity = LocalContext.current as HomeActivity
    val viewModel = activity.getViewModel()
    val dietViewModel: DietViewModel = koinViewModel()
    // collectAsState recomposes on each UiState change, so the bell dot and the scroll request
    // follow the shell's state.
    val state by viewModel.uiState.collectAsState()
    val centersViewModel: CentersViewModel = koinViewModel()
    // A counter used as a remember key: raising it after a centre change makes the next line fetch
    // the centre data again.
    val centerChanges = remember { mutableStateOf(0) }
    val showCenters = remember { mutableStateOf(false) }
    // The centre is read once for each value of centerChanges, not on every recomposition.
    val center = remember(centerChanges.value) { viewModel.centerRepository.getCenterData() }
    val sections = center.sections
    // Sections in pairs: 5 sections chunk into [[s1,s2],[s3,s4],[s5]], which is 3 rows with the
    // last holding one; rebuilt whenever a different centre is remembered.
    val rows = remember(center) { ArrayList(sections.chunked(2)) }
    // How many list items the sections take, which shifts the contacts' index: 5 sections give 3
    // items in two-per-row mode and 5 otherwise.
    val sectionItems = if (center.isSectionsTwoPerRow) rows.size else sections.size
    val listState = rememberLazyListState()
    val isDietLoading = remember { mutableStateOf(false) }

    // Keyed on the request flag, so the effect restarts when it turns true; when it is reset to
    // false the effect reruns and does nothing.
    LaunchedEffect(state.scrollToContact) {
        if (state.scrollToContact) {
            // Item 0 is the top bar, 1 the title, then the section items, then the contacts
            // header. With 3 section rows the header is at 2 + 3 = 5, and scrollToItem brings it
            // to the top.
            listState.scrollToItem(CONTACT_ITEM + sectionItems)
            // Clearing the flag lets a later request turn it true again. Without this, a second
            // request would leave the effect's key unchanged and no scroll would happen.
            viewModel.contactScrolled()
        }
    }

    val openQr = { activity.startActivity(Intent(activity, QrActivity::class.java)) }
    // The history opened from the bell or a notifications section gets idPush -1, the same value
    // clearPush stores when no push is pending.
    val openHistory = {
        activity.startActivity(Intent(activity, NotificationHistoryActivity::class.java).putExtra("idPush", -1))
    }
    // A loaded diet ends the wait and opens the diet screen with it.
    val onSectionClick = SectionClickHandler(dietViewModel, { section ->
        if (section.sectionType == CenterTabCustomizationType.NOTIFICATIONS) openHistory()
    }, { diet ->
        isDietLoading.value = false
        activity.startActivity(Intent(activity, DietActivity::class.java).putExtra("dietDay", diet))
    }, isDietLoading)
    // listState ties this list to the scroll effect above.
    LazyColumn(state = listState, modifier = Modifier.fillMaxWidth()) {
        item {
            // The bell dot follows showCenterTab; the change-centre action only opens the chooser
            // drawn below.
            with(QrCenterItem(true, state.showCenterTab, openQr, { showCenters.value = true }, openHistory)) { invoke() }
        }
        // A centre with no name shows an empty title.
        item { with(TitleTextItem(center.name ?: "", 0)) { invoke() } }
        if (center.isSectionsTwoPerRow) {
            // The cast lets the list of section pairs go to IndexedLabelMapper, which takes a list
            // of Any?.
            @Suppress("UNCHECKED_CAST")
            items(rows.size, contentType = IndexedLabelMapper(rows as ArrayList<Any?>, NullLabelMapper.instance)) { index ->
                with(SectionRowContent(rows, onSectionClick, state.showCenterTab)) { invoke(index) }
            }
        } else {
            // One item per section when they are not paired.
            items(sections.size, contentType = IndexedItemMapper(sections, NullMapper.instance)) { index ->
                with(SectionItemContent(sections, onSectionClick, state.showCenterTab)) { invoke(index) }
            }
        }
        // This header is the item the scroll request targets, at CONTACT_ITEM plus sectionItems.
        item { with(TitleTextItem(stringResource(R.string.txt_center_contact), 0)) { invoke() } }
        // Each contact's click goes to reach, which acts by the contact's type.
        items(center.contacts.size, contentType = IndexedNullMapper(center.contacts, NullIconMapper.instance)) { index ->
            with(ContactItemContent(center.contacts) { contact -> reach(activity, contact) }) { invoke(index) }
        }
    }
    // The chooser sits outside the list and shows only while showCenters is true; saving a pick
    // hides it first.
    CentersSection(
        showAccess = showCenters.value,
        containerColor = activity.colorCustom.value,
        contentColor = Color.White,
        viewModel = centersViewModel,
        onClickQR = openQr,
        onSaveSelectCenter = {
            showCenters.value = false
            centersViewModel.loadSelectedCenter {
                // The order matters. The colour and the home state (tabs, pending push,
                // notifications event) are refreshed from the newly selected centre, and then the
                // counter is raised so this tab rereads the centre's name, sections and contacts.
                activity.colorCustom.value = viewModel.theme.customColor.color()
                viewModel.reloadData()
                centerChanges.value++
            }
        }
    )
    // The dialog shows while isDietLoading holds, and a loaded diet clears it before the diet
    // screen opens. Tapping outside does the same as Close, since both use DismissLoadingAction
    // with the same arguments.
    if (isDietLoading.value) {
        AlertDialog(
            onDismissRequest = DismissLoadingAction(dietViewModel, isDietLoading),
            text = { Text(stringResource(R.string.txt_diet_loading), style = bodyTextStyle()) },
            confirmButton = {
                TextButton(onClick = RefreshDietAction(dietViewModel, isDietLoading)) {
                    Text(stringResource(R.string.txt_retry))
                }
            },
            dismissButton = {
                TextButton(onClick = DismissLoadingAction(dietViewModel, isDietLoading)) {
                    Text(stringResource(R.string.txt_close))
                }
            }
        )
    }
}

/** The contacts' header's place in the centre tab's list, before the section items are counted. */
private const val CONTACT_ITEM = 2

/** Dials a phone contact or writes to an e-mail one; other contacts only show. */
private fun reach(activity: HomeActivity, contact: CenterContactData) {
    // A contact with no value does nothing on click.
    val value = contact.value ?: return
    when (contact.typeContact) {
        // ACTION_DIAL opens the dialler with the number filled in and does not place the call.
        CenterContactType.PHONE -> activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$value")))
        // SENDTO with a mailto: address is handled by mail apps.
        CenterContactType.EMAIL -> activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$value")))
        CenterContactType.OTHER -> {}
    }
}

/**
 * The profile tab in plain form: the logged-in member's name and e-mail, then the progress tabs.
 * Progreso opens the member's health tests; the one picked opens its results.
 */
@Composable
fun ProfileTabScreen() {
    // The same cast as the centre tab: this screen needs HomeActivity for its colour and nav
    // controller.
    val activity = LocalContext.current as HomeActivity
    val session = koinInject<SessionStore>()
    // The progress tabs write the picked index here; only index 0 shows the health-tests button.
    val selectedTab = remember { mutableStateOf(0) }
    val showTests = remember { mutableStateOf(false) }
    // Set from the picker's result: true when the member has no tests, which shows the notice
    // under the button.
    val noTests = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.txt_tab_profile), style = titleTextStyle())
        Text(session.name ?: "", modifier = Modifier.padding(top = 16.dp), style = bodyTextStyle())
        Text(session.email ?: "", style = bodyTextStyle())
        ProfileProgressTabs(selectedTab, activity.colorCustom.value, stringResource(R.string.txt_profile_progress))
        if (selectedTab.value == 0) {
            TextButton(onClick = { showTests.value = true }) { Text(stringResource(R.string.txt_health_tests)) }
            if (noTests.value) Text(stringResource(R.string.txt_no_health_tests), style = bodyTextStyle())
        }
    }
    // The picker closes on dismiss, on starting a test (before navigating) and when there are no
    // tests. In that last case the "no tests" text is left showing.
    if (showTests.value) {
        HealthTestItem(
            onDismiss = { showTests.value = false },
            onStartTest = { arguments ->
                showTests.value = false
                activity.navController.navigate(ActionNavToHealthTestActivity(arguments))
            },
            onResult = { hasTests ->
                noTests.value = !hasTests
                if (!hasTests) showTests.value = false
            }
        )
    }
}
