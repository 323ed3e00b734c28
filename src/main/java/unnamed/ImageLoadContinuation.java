/*
 * Holds the suspended state of ImageLoader.load between resumptions.
 */
package unnamed;

// Continuation state for ImageLoader.load; resuming calls load again with this continuation.
public final class ImageLoadContinuation extends ContextualCoroutine {
    public Object result;
    public int labelState;
    public final ImageLoader owner;

    public ImageLoadContinuation(ImageLoader imageLoader, ContextualCoroutine continuation) {
        super(continuation);
        this.owner = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of labelState while keeping its low bits. Coroutine state machines of
        // this kind test that bit to tell a resumption apart from a fresh call.
        this.labelState |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
