/*
 * Shared callback that does nothing, used as the default for onClickBack.
 */
package ratingdialog

object NoOpAction : () -> Unit{
  override fun invoke() {}
}
