/*
 * Holds the state CircuitRepository.load keeps across suspension: the saved fields carry its
 * locals, and invokeSuspend calls load again with this object to continue.
 */
package unnamed;

import java.io.Serializable;

public final class CircuitLoadContinuation extends ContextualCoroutine {

    public Object firstValue;
    public Object secondValue;
    public Serializable savedSerializable;
    public CircuitInfo circuitInfo;
    public boolean savedFlag;
    public int savedIndex;
    public Object result;
    public int label;
    public final CircuitRepository repository;

    public CircuitLoadContinuation(CircuitRepository repository, ContextualCoroutine completion) {
        super(completion);
        this.repository = repository;
    }

    // Stores the resumed result, marks the call as resumed and re-enters the suspending function.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the high bit leaves the lower bits of label for load to read.
        this.label |= 0x80000000;
        return CircuitRepository.load(this.repository, false, this);
    }
}
