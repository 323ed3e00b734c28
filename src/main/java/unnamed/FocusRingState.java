/*
 * Holds the shared, copyable settings of a focus-ring drawable. Each drawable built by newDrawable
 * receives this state and, in the one-argument form, the given Resources. The copy constructor
 * first resets every field to a marker default. Given a source state, it then copies the values
 * across and rebuilds shape lists, so that later edits to the copy's arrays leave the source
 * alone. getChangingConfigurations merges the delegate's configuration mask with this state's own.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
    public ShapeSource stateList;
    public int maxHeight;
    public int maxWidth;
    public Rect bounds;
    public int[] stateSet;
    public Drawable.ConstantState delegateState;
    public int configChanges;
    public boolean autoMirrored;
    public int insetLeft;
    public boolean layoutDirty;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public int gravity;
    public float marginStart;
    public int marginStartSet;
    public float marginEnd;
    public int marginEndSet;
    public float paddingStart;
    public int paddingStartSet;
    public float paddingEnd;
    public int paddingEndSet;
    public float strokeWidth;
    public int strokeWidthSet;
    // Copies every setting of the given state; shapes, bounds and the state set are copied, not shared.
    public FocusRingState(FocusRingState orig) {
        // Ints start at Integer.MIN_VALUE and floats at NaN, so a null source leaves every size
        // field at these markers and the shape list, bounds and delegate at null.
        this.stateList = null;
        this.maxHeight = Integer.MIN_VALUE;
        this.maxWidth = Integer.MIN_VALUE;
        this.bounds = null;
        this.stateSet = FocusRingDrawable.z0;
        this.configChanges = 0;
        this.autoMirrored = false;
        this.insetLeft = Integer.MIN_VALUE;
        this.layoutDirty = false;
        this.insetTop = Integer.MIN_VALUE;
        this.insetRight = Integer.MIN_VALUE;
        this.insetBottom = Integer.MIN_VALUE;
        this.gravity = Integer.MIN_VALUE;
        this.marginStart = Float.NaN;
        this.marginStartSet = Integer.MIN_VALUE;
        this.marginEnd = Float.NaN;
        this.marginEndSet = Integer.MIN_VALUE;
        this.paddingStart = Float.NaN;
        this.paddingStartSet = Integer.MIN_VALUE;
        this.paddingEnd = Float.NaN;
        this.paddingEndSet = Integer.MIN_VALUE;
        this.strokeWidth = Float.NaN;
        this.strokeWidthSet = Integer.MIN_VALUE;
        if (orig != null) {
            // The delegate state is copied by reference, so both states share it.
            this.delegateState = orig.delegateState;
            this.configChanges = orig.configChanges;
            this.autoMirrored = orig.autoMirrored;
            this.insetLeft = orig.insetLeft;
            this.layoutDirty = orig.layoutDirty;
            this.insetTop = orig.insetTop;
            this.insetRight = orig.insetRight;
            this.insetBottom = orig.insetBottom;
            this.gravity = orig.gravity;
            this.marginStart = orig.marginStart;
            this.marginStartSet = orig.marginStartSet;
            this.marginEnd = orig.marginEnd;
            this.marginEndSet = orig.marginEndSet;
            this.paddingStart = orig.paddingStart;
            this.paddingStartSet = orig.paddingStartSet;
            this.paddingEnd = orig.paddingEnd;
            this.paddingEndSet = orig.paddingEndSet;
            this.strokeWidth = orig.strokeWidth;
            this.strokeWidthSet = orig.strokeWidthSet;
            this.maxHeight = orig.maxHeight;
            this.maxWidth = orig.maxWidth;
            ShapeSource state = orig.stateList;
            if (state instanceof ShapeModel) {
                // A single shape model is copied by turning it into a builder and back.
                this.stateList = ((ShapeModel)state).toBuilder().toShapeAppearanceModel();
            }
            else if (state instanceof StateListShapeModel) {
                final StateListShapeModel origOrThat = (StateListShapeModel)state;
                // The new arrays take the source arrays' lengths, but only the first count entries
                // are copied: with arrays of length 10 and count 3, slots 3 to 9 stay null. The
                // shape models and data are copied as references.
                final ShapeListBuilder builder = new ShapeListBuilder(10);
                builder.count = origOrThat.count;
                builder.data = origOrThat.data;
                builder.lock = new int[origOrThat.stateSets.length][];
                builder.handler = new ShapeModel[origOrThat.models.length];
                System.arraycopy(origOrThat.stateSets, 0, builder.lock, 0, builder.count);
                System.arraycopy(origOrThat.models, 0, builder.handler, 0, builder.count);
                // A list with count 0 becomes null rather than an empty model.
                this.stateList = builder.count != 0 ? new StateListShapeModel(builder) : null;
            }
            else {
                // Any other shape source, including null, is shared as is.
                this.stateList = state;
            }
            if (orig.bounds != null) {
                this.bounds = new Rect(orig.bounds);
            }
            // orig.stateSet must be non-null here, or Arrays.copyOf throws NullPointerException.
            this.stateSet = Arrays.copyOf(orig.stateSet, orig.stateSet.length);
        }
    }
    public final Drawable newDrawable() {
        return new FocusRingDrawable(this, null);
    }
    public final Drawable newDrawable(final Resources resources) {
        return new FocusRingDrawable(this, resources);
    }
    public final int getChangingConfigurations() {
        int n;
        if (this.delegateState != null) {
            n = this.delegateState.getChangingConfigurations();
        }
        else {
            n = 0;
        }
        // The masks are ORed: a delegate reporting 0x4 and configChanges 0x1 give 0x5, and with no
        // delegate only configChanges counts.
        return n | this.configChanges;
    }
}
