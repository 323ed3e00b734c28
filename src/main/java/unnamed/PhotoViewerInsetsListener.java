/*
 * Serves two callbacks through three shared fields. As a codec scorer, owner is a String key and
 * the two ints are a target width and height. As an insets applier, owner is a
 * SellaPhotoViewerActivity and the ints are extra top margins for its back button and title. Each
 * method casts owner to its own type, so an instance built for one role throws ClassCastException
 * in the other.
 */
package unnamed;

import androidx.core.graphics.Insets;

import android.media.MediaCodecInfo;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dranotix.dranotix.sella.SellaPhotoViewerActivity;

public final class PhotoViewerInsetsListener
  implements CodecScorer, InsetsApplier
{
    public final Object owner;
    public final int topOffset;
    public final int captionOffset;

    public PhotoViewerInsetsListener(Object contextOrWrapper, int topOffset, int captionOffset) {
        this.owner = contextOrWrapper;
        this.topOffset = topOffset;
        this.captionOffset = captionOffset;
    }
	
    /**
     * Scores a codec by how far the area of its supported size for key is from the target area. A
     * 1280x720 target and a 1920x1080 result give |921600 - 2073600| = 1152000. No supported size
     * gives Integer.MAX_VALUE, the largest possible score.
     */
    @Override
    public int codecSizeDelta(MediaCodecInfo codecInfo) {
        String key = (String) this.owner;
        int targetWidth = this.topOffset;
        int targetHeight = this.captionOffset;
        
        Size size = CodecSizes.getSupportedSize(codecInfo, key, targetWidth, targetHeight);
        if (size != null) {
            return Math.abs(targetWidth*targetHeight - size.getWidth() * size.getHeight());
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Moves the back button and the title below the top inset from getInsets(519), each by its own
     * offset. With a 63 px inset and topOffset 16, the button's top margin becomes 79. Both views
     * must use MarginLayoutParams, and the same snapshot is returned.
     */
    @Override
    public InsetsSnapshot onApplyWindowInsets(View v, InsetsSnapshot insets) {
        SellaPhotoViewerActivity activity = (SellaPhotoViewerActivity) owner;
        int i = SellaPhotoViewerActivity.DEFAULT_FLAG;
        v.getClass();

        Insets bars = insets.impl.getInsets(519);
        int topInsetLocal;
        bars.getClass();
        topInsetLocal = bars.top;

        LayoutHolder layoutHolder = activity.binding;
        // A null binding at this first read throws before any margin is changed.
        if (layoutHolder == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }

        ViewGroup.LayoutParams backButtonLayoutParams = ((ImageButton) layoutHolder.backButton).getLayoutParams();
        backButtonLayoutParams.getClass();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) backButtonLayoutParams;
        params.topMargin = topInsetLocal + topOffset;
        LayoutHolder layoutHolder2 = activity.binding;
        if (layoutHolder2 == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        ((ImageButton) layoutHolder2.backButton).setLayoutParams(params);

        LayoutHolder layoutHolder3 = activity.binding;
        if (layoutHolder3 == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }

        ViewGroup.LayoutParams capLayoutParams = ((TextView) layoutHolder3.titleView).getLayoutParams();
        capLayoutParams.getClass();
        ViewGroup.MarginLayoutParams capLayoutParams2 = (ViewGroup.MarginLayoutParams) capLayoutParams;
        capLayoutParams2.topMargin = topInsetLocal + captionOffset;

        LayoutHolder layoutHolder4 = activity.binding;
        if (layoutHolder4 == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }

        ((TextView) layoutHolder4.titleView).setLayoutParams(capLayoutParams2);
        return insets;
    }
}
