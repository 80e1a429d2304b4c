package viewutils;

import android.view.View;
import android.view.animation.AnimationUtils;

import kotlin.jvm.internal.Intrinsics;

/** Shows a view with an animation; the dispatchers' lists fade in with it once they are filled. */
public final class ViewAnimator {

    private ViewAnimator() {
    }

    /**
     * Starts {@code animation} on {@code view} and gives it {@code visibility}; {@code name} is the
     * expression that gave the view, named if it is null.
     */
    public static void animateVisibility(View view, String name, int animation, int visibility) {
        Intrinsics.checkNotNullExpressionValue(view, name);
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animation));
        view.setVisibility(visibility);
    }
}
