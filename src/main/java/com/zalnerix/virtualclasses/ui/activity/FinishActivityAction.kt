/*
 * Wraps finishing the given activity as a no-argument function that can be passed as a callback.
 */
package com.zalnerix.virtualclasses.ui.activity

class FinishActivityAction(private val activity: VirtualClassesActivity) :
    () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
