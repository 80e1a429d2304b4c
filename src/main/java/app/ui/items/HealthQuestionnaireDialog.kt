package app.ui.items

import analytics.Analytics
import androidx.compose.foundation.layout.Column
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.res.stringResource
import app.theme.bodyTextStyle
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import kotlinx.coroutines.CancellationException
import org.koin.compose.koinInject
import repositories.HealthTestRepository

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
    val repository = koinInject<HealthTestRepository>()
    val tests by produceState(emptyList<HealthTestArguments>()) {
        value = try {
            repository.getTests()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Analytics.logException(e, null)
            emptyList()
        }
        onResult(value.isNotEmpty())
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.txt_health_tests)) },
        text = {
            Column {
                tests.forEach { test ->
                    TextButton(onClick = { onStartTest(test) }) { Text(test.title, style = bodyTextStyle()) }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.txt_close)) }
        }
    )
}
