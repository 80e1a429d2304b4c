package app.permissions

/** Where the photo permissions stand: not asked yet, refused, or refused for good (only the app's settings can grant them). */
enum class PermissionState { PERMISSIONS_NOT_CONSULTED, SOME_OR_ALL_PERMISSIONS_REVOCATED, SOME_OR_ALL_PERMISSIONS_REVOCATED_PERMANENT }
