/*
 * Builds the virtual classes UI with a navigation controller remembered across recompositions, and
 * a back action that finishes the hosting activity.
 */
package com.zalnerix.virtualclasses.ui.activity

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import virtualclassesui.ScaffoldContent

@Composable
fun VirtualClassesContent(activity: VirtualClassesActivity) {
    ScaffoldContent(
        navController = rememberNavController(),
        onBackPressed = FinishActivityAction(activity),
    )
}
