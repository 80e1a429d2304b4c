package extensions

import android.content.Context
import android.content.Intent

/** Opens [activity] with no extras. */
fun openActivity(context: Context, activity: Class<*>) {
    context.startActivity(Intent(context, activity))
}
