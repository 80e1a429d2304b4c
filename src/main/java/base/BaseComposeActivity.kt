package base

/** The base of the app's activities whose screens are drawn with Compose. */
open class BaseComposeActivity : BaseActivity()
