/*
 * Reacts to a visibility callback from the player UI by fading the video control layout of a
 * PlayerExerciseComponent in or out over 450 ms. All work is skipped when k_2.a matches the
 * layout's tag against "IN_ANIMATION". Values other than 0 and 8 are ignored.
 */
package player;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.u_2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.c_2;
import com.proyecto.easyfitmx.R;
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent;

import tt.k_2;

import x9.l_2;

public final class PlayerVisibilityListener implements c_2.d_2 {
    public final PlayerExerciseComponent component;

    public PlayerVisibilityListener(PlayerExerciseComponent component) {
        this.component = component;
    }

    @Override
    public final void i(int visibility) {
        int classInit = PlayerExerciseComponent.CLASS_INIT;
        PlayerExerciseComponent component = this.component;
        k_2.f(component, "this$0");
        View controlLayout = component.findViewById(R.id.layout_video_control);
        // The control layout must be a FrameLayout, or this cast throws.
        View viewLoadingPlayer = (FrameLayout) controlLayout;
        if (!k_2.a(viewLoadingPlayer.getTag(), "IN_ANIMATION")) {
            // 0 and 8 match View.VISIBLE and View.GONE.
            if (visibility != 0) {
                if (visibility != 8) {
                    return;
                }
                // The tag is set before the fade starts, so a call that arrives during the fade
                // meets it in the check above.
                viewLoadingPlayer.setTag("IN_ANIMATION");
                PlayerView playerView = component.playerView;
                playerView.g(playerView.f());
                // The end action built by l_2 from the component and the layout runs once the fade
                // to alpha 0 finishes.
                viewLoadingPlayer.animate().alpha(0.0f).setDuration(450L).withEndAction(new l_2(5, component, viewLoadingPlayer)).start();
                return;
            }
            if (k_2.a(viewLoadingPlayer.getTag(), "IN_ANIMATION")) {
                new Handler(Looper.getMainLooper()).postDelayed(new u_2(8, component), 2000L);
            }
            viewLoadingPlayer.animate().alpha(1.0f).setDuration(450L).start();
        }
    }
}
