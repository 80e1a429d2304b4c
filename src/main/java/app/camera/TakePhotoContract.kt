package app.camera

import androidx.activity.result.contract.ActivityResultContracts

/** The device's camera: takes a photo into the given address; true once it is taken. */
class TakePhotoContract : ActivityResultContracts.TakePicture()
