package unnamed;

/**
 * Log metadata: a list of key/value entries read by index. Subclasses store the entries;
 * {@link #size}, {@link #get} (the key) and {@link #valueAt} read them.
 */
public abstract class ItemList {
    /**
     * Image-decoding role: the bitmap encoded in the first length bytes of data, sampled down by
     * powers of two until neither side exceeds maxSize (-1: no limit) and turned upright per its
     * EXIF orientation.
     */
    public static android.graphics.Bitmap decode(byte[] data, int length, android.graphics.BitmapFactory.Options options, int maxSize) throws ParserException, java.io.IOException {
        android.graphics.BitmapFactory.Options opts = options != null ? options : new android.graphics.BitmapFactory.Options();
        if (maxSize != -1) {
            opts.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeByteArray(data, 0, length, opts);
            int sample = 1;
            while (Math.max(opts.outWidth, opts.outHeight) / sample > maxSize) {
                sample *= 2;
            }
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = sample;
        }
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(data, 0, length, opts);
        if (bitmap == null) {
            throw new ParserException("Could not decode image data", new IllegalStateException());
        }
        int degrees = new androidx.exifinterface.media.ExifInterface(new java.io.ByteArrayInputStream(data, 0, length)).getRotationDegrees();
        if (degrees != 0) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.postRotate(degrees);
            bitmap = android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }

    public abstract int getSize();

    public abstract Object getKey(int index);

    public abstract Object getValueAt(int index);

    /** The value stored under key (the first, for a repeated key), or null. */
    public abstract Object getValue(MetadataKey key);

    public final int size() {
        return getSize();
    }

    /** The key of entry index. */
    public final Object get(int index) {
        return getKey(index);
    }

    public final Object valueAt(int index) {
        return getValueAt(index);
    }

    /** The key of entry index, as the descriptor it is. */
    public final MetadataKey descriptorAt(int index) {
        return (MetadataKey) getKey(index);
    }

    /** Hands entry index's value to the caller that takes it over (e.g. a grouping value). */
    public final Object consume(int index) {
        return getValueAt(index);
    }
}
