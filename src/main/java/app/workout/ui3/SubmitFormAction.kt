package app.workout.ui3

import androidx.compose.runtime.MutableState

fun SubmitFormAction(
    onSubmit: (FormData) -> Unit,
    nameState: MutableState<String?>,
    repetitionsState: MutableState<String>,
    durationState: MutableState<Int>,
): () -> Unit {
    // toInt throws NumberFormatException for empty or non-numeric repetitions text; a null name
    // becomes "".
    return {
        // Crear un objeto que contiene los datos del formulario y llamar al callback de submit
        val formData = FormData(
            name = nameState.value ?: "",
            repetitions = repetitionsState.value.toInt(),
            duration = durationState.value
        )
        onSubmit(formData)
    }
}
