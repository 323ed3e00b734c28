/*
 * Mutable holder for one photo's edit settings: crop, adjustments, filter id and intensity,
 * retouch values and a list of EditorLayer objects. A new instance starts with a full-frame crop
 * at ORIGINAL aspect, zeroed adjustments and retouch, the filter "none" at intensity 1.0, and no
 * layers. nextLayerIndex reads the layers to choose a z-index above all the others, and equals,
 * hashCode and toString cover all six fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PhotoEditState {
    public CropState crop;
    public Adjustments adjust;
    public String filterId;
    public float filterIntensity;
    public RetouchSpec retouch;
    /**
     * Only the reference is final; the list's contents can change, and nextLayerIndex rescans them
     * on every call.
     */
    public final List layers;

    public PhotoEditState() {
        CropState cropState = new CropState(0.0f, 0.0f, 1.0f, 1.0f, 0, false, false, PhotoAspectRatio.ORIGINAL);
        Adjustments adjustments = new Adjustments(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1023);
        RetouchSpec retouchSpec = new RetouchSpec(0.0f, 0.0f, 0.0f, 0.0f);
        ArrayList<EditorLayer> arrayList = new ArrayList<EditorLayer>();
        this.crop = cropState;
        this.adjust = adjustments;
        this.filterId = "none";
        this.filterIntensity = 1.0f;
        this.retouch = retouchSpec;
        this.layers = arrayList;
    }

    /**
     * Returns one more than the highest zIndex among the layers, or 0 when there are none, because
     * a missing maximum becomes -1. For example, zIndex values 2, 5 and 3 give 6. Gaps below the
     * maximum are never reused.
     */
    public final int nextLayerIndex() {
        Iterator iterator = ((Iterable)this.layers).iterator();
        Integer maxIndex;
        if (!iterator.hasNext()) {
            maxIndex = null;
        } else {
            maxIndex = ((EditorLayer) iterator.next()).zIndex;
            while (iterator.hasNext()) {
                Integer candidate = ((EditorLayer) iterator.next()).zIndex;
                // Every layer's zIndex must be non-null, since both compareTo and the unboxing
                // below need a value.
                if (maxIndex.compareTo(candidate) < 0) {
                    maxIndex = candidate;
                }
            }
        }
        int next;
        if (maxIndex != null) {
            next = maxIndex;
        } else {
            next = -1;
        }
        next++;
        return next;
    }

    public final boolean equals(Object any) {
        if (this == any) {
            return true;
        }
        if (!(any instanceof PhotoEditState)) {
            return false;
        }
        PhotoEditState photoEditState = (PhotoEditState)any;
        if (!Intrinsics.areEqual(this.crop, photoEditState.crop)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adjust, photoEditState.adjust)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filterId, photoEditState.filterId)) {
            return false;
        }
        // Float.compare is used instead of != so that NaN equals NaN and 0.0 differs from -0.0.
        if (Float.compare(this.filterIntensity, photoEditState.filterIntensity) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.retouch, photoEditState.retouch)) {
            return false;
        }
        return Intrinsics.areEqual(this.layers, photoEditState.layers);
    }

    public final int hashCode() {
        // Folds the same fields that equals checks, with multiplier 31, in the order crop, adjust,
        // filterId, filterIntensity, retouch and layers.
        return this.layers.hashCode() + (this.retouch.hashCode() + Registry.mixHash(StringHelpers.combineStringHash((this.adjust.hashCode() + this.crop.hashCode() * 31) * 31, this.filterId, 31), this.filterIntensity, 31)) * 31;
    }

    public final String toString() {
        CropState cropState = this.crop;
        Adjustments adjustments = this.adjust;
        String string = this.filterId;
        float f = this.filterIntensity;
        RetouchSpec retouchSpec = this.retouch;
        List layerList = this.layers;
        StringBuilder stringBuilder = new StringBuilder("PhotoEditState(crop=");
        stringBuilder.append(cropState);
        stringBuilder.append(", adjust=");
        stringBuilder.append(adjustments);
        stringBuilder.append(", filterId=");
        stringBuilder.append(string);
        stringBuilder.append(", filterIntensity=");
        stringBuilder.append(f);
        stringBuilder.append(", retouch=");
        stringBuilder.append(retouchSpec);
        stringBuilder.append(", layers=");
        stringBuilder.append(layerList);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
