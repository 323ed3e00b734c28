/*
 * Drives a window-insets animation frame by frame: on each ValueAnimator tick it pushes the
 * animator's fraction into the shared holder, builds an intermediate WindowInsetsCompat between
 * startInsets and endInsets for the types in typeMask, and hands it with the holder to
 * InsetsAnimationUtils.apply for view. Types outside the mask keep their start values, so only the
 * animating types move from frame to frame.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class AnimatedInsetsUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final InterpolatedAnimation holder;

    public final WindowInsetsCompat startInsets;

    public final WindowInsetsCompat endInsets;

    /**
     * Bit mask of inset types to interpolate; each single-bit type from 1 to 512 is tested against
     * it in the update loop.
     */
    public final int typeMask;

    public final View view;

    public AnimatedInsetsUpdater(
            InterpolatedAnimation holder,
            WindowInsetsCompat startInsets,
            WindowInsetsCompat endInsets,
            int typeMask,
            View view
    ) {
        this.holder = holder;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float animationFraction = animation.getAnimatedFraction();
        // The fraction is written to holder.compat first and then read back, so interpolation uses
        // whatever value the holder reports rather than the raw animator fraction.
        holder.compat.setFraction(animationFraction);
        float fraction = holder.compat.getFraction();
        PathInterpolator interpolator = InsetsAnimationUtils.INSETS_INTERPOLATOR;
        int sdk = Build.VERSION.SDK_INT;
        InsetsBuilder builder;
        // The builder is chosen by SDK level from the newest down and seeded with startInsets; the
        // loop below then sets every type from 1 to 512 on it.
        if (sdk >= 36) {
            builder = new InsetsBuilderApi36(startInsets);
        } else if (sdk >= 35) {
            builder = new InsetsBuilderApi35(startInsets);
        } else if (sdk >= 34) {
            builder = new InsetsBuilderApi34(startInsets);
        } else if (sdk >= 31) {
            builder = new InsetsBuilderApi31(startInsets);
        } else if (sdk >= 30) {
            builder = new InsetsBuilderApi30(startInsets);
        } else if (sdk >= 29) {
            builder = new InsetsBuilderApi29(startInsets);
        } else {
            builder = new InsetsBuilderLegacy(startInsets);
        }
        // Visits ten single-bit type values, 1, 2, 4 up to 512, by shifting left each step.
        for (int type = 1; type <= 512; type <<= 1) {
            if ((typeMask & type) == 0) { // Inset type is not animating; just copy it over
                builder.setInsets(type, startInsets.getInsets(type));
                continue;
            }
            Insets startInsetsType = startInsets.getInsets(type);
            Insets endInsetsType = endInsets.getInsets(type);
            // Inset the start insets by the part of the distance still left to go
            float remaining = 1.0F - fraction;
            // Adding 0.5 before the int cast rounds positive distances to the nearest pixel; for
            // example, start bottom 800, end 0 and fraction 0.25 give 800 × 0.75 + 0.5 = 600.5,
            // cast to 600.
            int left = (int) ((startInsetsType.left - endInsetsType.left) * remaining + 0.5);
            int top = (int) ((startInsetsType.top - endInsetsType.top) * remaining + 0.5);
            int right = (int) ((startInsetsType.right - endInsetsType.right) * remaining + 0.5);
            int bottom = (int) ((startInsetsType.bottom - endInsetsType.bottom) * remaining + 0.5);
            builder.setInsets(type, InsetsAnimationUtils.insetInsets(
                    startInsetsType,
                    left,
                    top,
                    right,
                    bottom
            ));
        }
        WindowInsetsCompat insets = builder.build();
        // The holder goes in as a one-element list, so apply dispatches this frame for this single
        // animation.
        List list = Collections.singletonList(holder);
        InsetsAnimationUtils.apply(view, insets, list);
    }
}
