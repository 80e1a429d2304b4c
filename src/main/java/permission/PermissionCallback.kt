package permission

/** The action of a permission dialog: its button, or its dismissal. */
interface PermissionCallback {
    fun onPermissionResult()

    fun onRationaleDismissed()
}
