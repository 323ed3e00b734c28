/*
 * A value holder that pairs a Bitmap with a Map of extras, with equality, hashing and a string
 * built from both fields.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapWithExtras {
    public final Bitmap bitmap;

    public final Map extras;
    
    public BitmapWithExtras(Bitmap bitmap, Map extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BitmapWithExtras) {
                BitmapWithExtras other = (BitmapWithExtras) obj;
                // extras equality goes through Intrinsics.areEqual; bitmap uses Bitmap.equals
                // directly.
                if (this.bitmap.equals(other.bitmap) && Intrinsics.areEqual(this.extras, other.extras)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the bitmap hash plus the extras hash. A null bitmap or null extras
        // throws NullPointerException here and in equals.
        return this.extras.hashCode() +   (31 * this.bitmap.hashCode());
    }

    @Override
    public final String toString() {
        Object b = this.bitmap;
        // The printed label is Value, not the class name, giving for example Value(bitmap=...,
        // extras={}).
        StringBuilder sb = new StringBuilder("Value(bitmap=");
        sb.append(b).append(", extras=").append(this.extras).append(')');
        return sb.toString();
    }
    
}
