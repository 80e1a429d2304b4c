/*
 * Holds the texts, callbacks and toolbar flags that RatingDialogContent reads to build the rating
 * screen.
 */
package ratingdialog

/**
 * onClickButton1 receives the selected star count, or 0 when no star was pressed.
 */
data class DialogRatingBarConfig(
  val title: String,
  val subtitle: String,
  val descriptionText: String,
  val additionalMsg: String? = null,
  val textButton1: String? = "Sí",
  val textButton2: String? = "No",
  val onClickButton1: (Int) -> Unit,
  val onClickButton2: () -> Unit,
  val isClosable: Boolean = true,
  val onClickClose: () -> Unit,
  val isBackable: Boolean = false,
  val onClickBack: () -> Unit = NoOpAction
)
