package app.ui.items

import androidx.compose.foundation.layout.Column
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.theme.bodyTextStyle
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import org.koin.androidx.compose.koinViewModel
import viewmodels.HealthTestViewModel

/**
 * The member's health tests that the centre's server has results of, one to pick: the pick is
 * handed to [onStartTest]. Once they are asked for, [onResult] tells whether the member has any
 * (none also when they could not be had). Closing it is [onDismiss].
 */
@Composable
fun HealthQuestionnaireDialog(
    onStartTest: (HealthTestArguments) -> Unit,
    onResult: (Boolean) -> Unit,
    onDismiss: () -> Unit
) {
    val viewModel: HealthTestViewModel = koinViewModel()
    val tests by viewModel.tests.collectAsState()
    LaunchedEffect(Unit) { viewModel.loadTests() }
    LaunchedEffect(tests) { tests?.let { onResult(it.isNotEmpty()) } }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.txt_health_tests)) },
        text = {
            Column {
                tests.orEmpty().forEach { test ->
                    TextButton(onClick = { onStartTest(test) }) { Text(test.title, style = bodyTextStyle()) }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.txt_close)) }
        }
    )
}
