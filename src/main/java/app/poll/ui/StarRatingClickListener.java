/*
 * Fills the poll stars up to and including the clicked one and outlines the rest. It records the
 * clicked star's index in a shared holder and enables the send button. Stars come from a lazily
 * built list, and the clicked view is matched to a star by view id.
 */
package app.poll.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.proyecto.easyfitmx.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.zalnerix.diary.databinding.DialogLayoutPollFaceBlockWithDetailsBinding;

public final class StarRatingClickListener implements View.OnClickListener {
    public final Ref.IntRef indexStarSelected;
    /**
     * A packed color long, turned into an ARGB int with Color.toArgb to tint the filled stars.
     */
    public final long starColor;
    public final DialogLayoutPollFaceBlockWithDetailsBinding binding;
    public final Lazy listStars;

    public StarRatingClickListener(Ref.IntRef indexStarSelectedRef, long starColor, DialogLayoutPollFaceBlockWithDetailsBinding dialogLayoutPollFaceBlockWithDetailsBinding, Lazy listStarsDelegate) {
        this.indexStarSelected = indexStarSelectedRef;
        this.starColor = starColor;
        this.binding = dialogLayoutPollFaceBlockWithDetailsBinding;
        this.listStars = listStarsDelegate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int size;
        boolean selectedFound = false;
        Ref.IntRef indexStarSelectedRef = this.indexStarSelected;
        Intrinsics.checkNotNullParameter(indexStarSelectedRef, "$indexStarSelected");
        DialogLayoutPollFaceBlockWithDetailsBinding dialogLayoutPollFaceBlockWithDetailsBinding = this.binding;
        Intrinsics.checkNotNullParameter(dialogLayoutPollFaceBlockWithDetailsBinding, "$this_AndroidViewBinding");
        Lazy listStarsDelegate = this.listStars;
        Intrinsics.checkNotNullParameter(listStarsDelegate, "$listStars$delegate");
        // The size is read once, but the lazy list is read again on each access in the loop.
        size = ((ArrayList) listStarsDelegate.getValue()).size();
        // Stars up to the clicked one are filled, the rest are outlined
        for (int i = 0; i < size; i++) {
            // Once the clicked star has been found, every later star gets the outline drawable
            // with its tint removed.
            if (selectedFound) {
                ((ImageView) ((ArrayList) listStarsDelegate.getValue()).get(i)).setImageResource(R.drawable.ic_star_poll_line);
                ((ImageView) ((ArrayList) listStarsDelegate.getValue()).get(i)).setImageTintList(null);
            } else {
                // Stars are matched by view id, and the stored index counts from 0, so clicking
                // the third star stores 2. If no id matches, every star ends up filled and the
                // index keeps its old value.
                if (((ImageView) ((ArrayList) listStarsDelegate.getValue()).get(i)).getId() == view.getId()) {
                    selectedFound = true;
                    indexStarSelectedRef.element = i;
                }
                ((ImageView) ((ArrayList) listStarsDelegate.getValue()).get(i)).setImageResource(R.drawable.ic_star_poll);
                ((ImageView) ((ArrayList) listStarsDelegate.getValue()).get(i)).setImageTintList(ColorStateList.valueOf(Color.toArgb(this.starColor)));
            }
        }
        // Send is enabled on every click, even when no star matched.
        dialogLayoutPollFaceBlockWithDetailsBinding.sendButton.setEnabled(true);
    }
}
