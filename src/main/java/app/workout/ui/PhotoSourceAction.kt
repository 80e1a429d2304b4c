/*
 * Lists the two ways to get a photo: camera capture or gallery pick.
 */
package app.workout.ui

enum class PhotoSourceAction {
    TakePhotoAction, ChoosePhotoGalleryAction
}
