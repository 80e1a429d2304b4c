/*
 * A language row uses this callback to report the tapped language's display name.
 */
package ui.language

interface LanguageListener {
   fun onLanguageSelected(language : String)
}
