package base

/** The base of the activities that ask the member for Google Fit's access. */
open class AppFitBaseActivity : BaseActivity()
