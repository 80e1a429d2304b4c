package base

/** The base of the activities that a notification opens. */
open class NotificationBaseActivity : BaseActivity()
