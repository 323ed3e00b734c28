/*
 * Immutable holder of an EGL surface and its width and height, compared and hashed on all three
 * fields.
 */
package unnamed;

import android.opengl.EGLSurface;

public final class OutputSurface {
    public final EGLSurface eglSurface;
    public final int height;
    public final int width;

    public OutputSurface(EGLSurface eglSurface, int width, int height) {
        // Rejects a null surface at construction, so equals and hashCode can call methods on it
        // without a check.
        if (eglSurface == null) {
            Log2.throwNullPointer("Null eglSurface");
            throw null;
        }
        this.eglSurface = eglSurface;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OutputSurface)) {
            return false;
        }
        OutputSurface outputSurface = (OutputSurface) obj;
        return this.eglSurface.equals(outputSurface.eglSurface) && this.width == outputSurface.width && this.height == outputSurface.height;
    }

    @Override
    public final int hashCode() {
        // Folds the three fields in declaration order with the multiplier 1000003. It uses the
        // same fields equals compares, so equal objects hash alike.
        return ((((this.eglSurface.hashCode() ^ 1000003) * 1000003) ^ this.width) * 1000003) ^ this.height;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OutputSurface{eglSurface=");
        sb.append(this.eglSurface);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        return StringHelpers.appendIntAndString(sb, this.height, "}");
    }
}
