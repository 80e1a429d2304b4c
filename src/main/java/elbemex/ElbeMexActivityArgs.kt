/*
 * Rebuilds navigation arguments from a Bundle. fromBundle reads the optional "elbeMexAction" entry
 * and wraps it in the data class, using null when the key is absent.
 */
package elbemex

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction

import java.io.Serializable

data class ElbeMexActivityArgs(
  val elbeMexAction: ElbeMexAction? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ElbeMexActivityArgs {
      // The class loader is set first so the bundle can rebuild the app's own
      // ElbeMexAction type.
      bundle.classLoader = ElbeMexActivityArgs::class.java.classLoader
      val __elbeMexAction : ElbeMexAction?
      if (bundle.containsKey("elbeMexAction")) {
        // This type check runs only when the key exists. If ElbeMexAction were neither Parcelable
        // nor Serializable, reading the entry would throw instead of attempting the cast.
        if (Parcelable::class.java.isAssignableFrom(ElbeMexAction::class.java) ||
            Serializable::class.java.isAssignableFrom(ElbeMexAction::class.java)) {
          __elbeMexAction = bundle.get("elbeMexAction") as ElbeMexAction?
        } else {
          throw UnsupportedOperationException(ElbeMexAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gives null, which matches the constructor default.
        __elbeMexAction = null
      }
      return ElbeMexActivityArgs(__elbeMexAction)
    }
  }
}
