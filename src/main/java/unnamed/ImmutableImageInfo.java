/*
 * Immutable value object that carries one image's capture metadata: a tag bundle, a timestamp, a
 * rotation, a sensor-to-buffer matrix and a flash state. The constructor rejects a null bundle or
 * matrix. Because of that, equals, hashCode and toString can dereference both fields without
 * checks. Only the rotation is passed on to EXIF output.
 */
package unnamed;

import android.graphics.Matrix;

public final class ImmutableImageInfo implements ImageMetadata {
    public final MapWrapper tagBundle;
    public final long timestamp;
    public final int rotationDegrees;
    public final Matrix sensorToBufferTransformMatrix;
    public final int flashState;

    /**
     * Only the two object fields are checked for null. The timestamp, rotation and flash state are
     * stored without any range checks.
     */
    public ImmutableImageInfo(MapWrapper mapWrapper, long timestamp, int rotationDegrees, Matrix matrix, int flashState) {
        if (mapWrapper == null) {
            Log2.throwNullPointer("Null tagBundle");
            throw null;
        }
        this.tagBundle = mapWrapper;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        if (matrix == null) {
            Log2.throwNullPointer("Null sensorToBufferTransformMatrix");
            throw null;
        }
        this.sensorToBufferTransformMatrix = matrix;
        this.flashState = flashState;
    }

    @Override
    public final void populateExifData(ExifBuilder exifBuilder) {
        // Only the rotation reaches the EXIF builder. The timestamp, flash state, matrix and tag
        // bundle are not written into EXIF here.
        exifBuilder.setOrientationDegrees(this.rotationDegrees);
    }

    @Override
    public final MapWrapper getTagBundle() {
        return this.tagBundle;
    }

    @Override
    public final int getFlashState() {
        return this.flashState;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableImageInfo)) {
            return false;
        }
        ImmutableImageInfo immutableImageInfo = (ImmutableImageInfo) obj;
        // Two instances are equal only when all five fields match. The bundle and the matrix are
        // compared with their own equals methods, not by reference.
        if (this.tagBundle.equals(immutableImageInfo.tagBundle) && this.timestamp == immutableImageInfo.timestamp && this.rotationDegrees == immutableImageInfo.rotationDegrees && this.sensorToBufferTransformMatrix.equals(immutableImageInfo.sensorToBufferTransformMatrix) && this.flashState == immutableImageInfo.flashState) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long time = this.timestamp;
        // Each field is folded in with the multiplier 1000003. The long timestamp is reduced to an
        // int by XOR-ing its high and low halves: for a timestamp of 2^32+5, the high half 1 XOR
        // the value gives 2^32+4, which truncates to 4. The flash state is XOR-ed in last, without
        // a further multiplication.
        return this.flashState ^ ((((((((this.tagBundle.hashCode() ^ 1000003) * 1000003) ^ ((int) (time ^ (time >>> 32)))) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.sensorToBufferTransformMatrix.hashCode()) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImmutableImageInfo{tagBundle=");
        sb.append(this.tagBundle);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", rotationDegrees=");
        sb.append(this.rotationDegrees);
        sb.append(", sensorToBufferTransformMatrix=");
        sb.append(this.sensorToBufferTransformMatrix);
        sb.append(", flashState=");
        // The helper appends the flash state followed by the closing brace and returns the
        // finished string.
        return StringHelpers.appendIntAndString(sb, this.flashState, "}");
    }
}
