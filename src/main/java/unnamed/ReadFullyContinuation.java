/*
 * Keeps the state of a suspended readFully call in fields: the buffer, offset, length, position
 * and an operations reference, with label tracking how far the call had progressed.
 */
package unnamed;

// Coroutine continuation for StreamBufferReader.readFully: holds the
// suspended call's state so it can resume.
public final class ReadFullyContinuation extends ContextualCoroutine {

    public Object result;
    public int label;
    public byte[] buffer;
    public int offset;
    public int length;
    public int position;
    public final StreamBufferReader owner;
    public KeyOperations operations;

    public ReadFullyContinuation(StreamBufferReader passedInput, ContextualCoroutine passedCompletion) {
        super(passedCompletion);
        this.owner = passedInput;
    }

    @Override public final Object invokeSuspend(Object passedResult) {
        this.result = passedResult;
        // Stores the resumed result and sets the top bit of label, then re-enters readFully with
        // this continuation.
        this.label |= 0x80000000;
        return owner.readFully(null, 0, this);
    }
}
