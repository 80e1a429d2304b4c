package sheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet over the screen; its close (app/clicks/ClickDispatcher kind 15) dismisses it. */
class DialogFragmentHost : BottomSheetDialogFragment()
