/*
 * Keeps a suspended writeSample call's locals for one SampleWriter between resumptions, and
 * re-enters writeSample with itself when resumed.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Holds writeSample's suspended state: references in L$ fields, long in J$0, ints in I$ fields.
 */
public final class WriteSampleContinuation extends ContextualCoroutine {
    public WriteRequest L$0;
    public SampleSink L$1;
    public ByteBuffer L$2;
    public SampleInfo L$3;
    public long J$0;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final SampleWriter this$0;

    public WriteSampleContinuation(SampleWriter sampleWriter, ContextualCoroutine contextualCoroutine) {
        super(contextualCoroutine);
        this.this$0 = sampleWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores obj in result, sets label's sign bit without changing its other bits, and calls
        // writeSample on this$0 again with null arguments and this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.writeSample(null, null, this);
    }
}
