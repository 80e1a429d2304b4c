/*
 * Shows HealthQuestionnaireDialog as a composable item and passes its three callbacks on by name,
 * unchanged.
 */
package app.ui.items

import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments

@Composable
fun HealthTestItem(
    onDismiss: () -> Unit,
    onStartTest: (HealthTestArguments) -> Unit,
    onResult: (Boolean) -> Unit
) {
    HealthQuestionnaireDialog(
        onStartTest = onStartTest,
        onResult = onResult,
        onDismiss = onDismiss
    )
}
