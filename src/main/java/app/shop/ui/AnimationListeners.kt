package app.shop.ui

import android.view.View
import android.view.animation.Animation

/** Hides [view] once its closing animation ends, so a folded card takes no room. */
class CollapseAnimationListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationRepeat(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
    }
}

/** Hides [view] once it has faded out, then runs [onHidden] when one is given. */
class FadeOutAnimationListener(private val view: View, private val onHidden: Runnable?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationRepeat(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
        onHidden?.run()
    }
}
