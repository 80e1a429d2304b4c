package dialogs

/** What a question's two buttons do. */
interface ConfirmDialogListener {
    fun onConfirm()
    fun onCancel()
}
