/*
 * Holds the state ImageLoader2.execute needs to continue after a suspension: the loader, decoder,
 * encoder, request and bitmap fields keep its values, and label and result track where it stopped.
 * invokeSuspend stores the result and calls execute again, passing this same object.
 */
package unnamed;

import android.graphics.Bitmap;

public final class SuspendingRenderer extends ContextualCoroutine {
    public ImageLoader2 loader;
    public BitmapDecoder decoder;
    public BitmapEncoder encoder;
    public ImageRequest source;
    public Bitmap renderer;
    public int label;
    public Object result;
    public final ImageLoader2 owner;

    public SuspendingRenderer(ImageLoader2 imageLoader, ContextualCoroutine completion) {
        super(completion);
        this.owner = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before re-entering execute, while the lower bits of label
        // stay as they were.
        this.label |= Integer.MIN_VALUE;
        return ImageLoader2.execute(this.owner, null, 0, this);
    }
}
