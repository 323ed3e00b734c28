/*
 * Records one camera output that has started: its order flag, frame number, timestamp, sequence
 * and output numbers, and the listener to notify. complete passes a result to that listener only
 * when completed.tryComplete() returns true and otherwise logs a warning. Equality, hashing and
 * toString cover every constructor value but not the completion flag.
 */
package unnamed;

public final class StartedOutput {
    public final boolean isOutOfOrder;
    public final long cameraFrameNumber;
    public final long cameraTimestamp;
    public final long outputSequence;
    public final long outputNumber;
    public final ResultListener outputListener;
    public final CompletionFlag completed;

    public StartedOutput(boolean isOutOfOrder, long cameraFrameNumber, long cameraTimestamp, long outputSequence, long outputNumber, ResultListener outputListener) {
        this.isOutOfOrder = isOutOfOrder;
        this.cameraFrameNumber = cameraFrameNumber;
        this.cameraTimestamp = cameraTimestamp;
        this.outputSequence = outputSequence;
        this.outputNumber = outputNumber;
        this.outputListener = outputListener;
        // Each instance starts uncompleted, with its own flag.
        this.completed = new CompletionFlag(false);
    }

    /**
     * requestNumber is used only in the warning text and is never passed to the listener.
     */
    public final void complete(long requestNumber, Object result) {
        if (this.completed.tryComplete()) {
            this.outputListener.onResult(result);
            return;
        }
        // A repeated completion is logged rather than thrown, so the caller carries on; the
        // message names outputSequence, the formatted frame number and requestNumber.
        Logger2.warn(StringHelpers.appendIntAndString(new StringBuilder("Output ").append(this.outputSequence).append(" at ").append((Object)TimeFormatter.format(this.cameraFrameNumber)).append(" for "), requestNumber, " was completed multiple times!"));
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StartedOutput)) {
            return false;
        }
        StartedOutput other = (StartedOutput)object;
        if (this.isOutOfOrder != other.isOutOfOrder) {
            return false;
        }
        if (this.cameraFrameNumber != other.cameraFrameNumber) {
            return false;
        }
        if (this.cameraTimestamp != other.cameraTimestamp) {
            return false;
        }
        if (this.outputSequence != other.outputSequence) {
            return false;
        }
        if (this.outputNumber != other.outputNumber) {
            return false;
        }
        // completed is left out, so an output compares equal before and after completion.
        return Intrinsics.areEqual(this.outputListener, other.outputListener);
    }

    @Override
    public final int hashCode() {
        // Chains DrawableFactory.hashStep with 31 over the four long values, starting from the
        // flag's hash, then adds the listener hash; these are the same fields as equals.
        return this.outputListener.hashCode() + DrawableFactory.hashStep(DrawableFactory.hashStep(DrawableFactory.hashStep(DrawableFactory.hashStep(Boolean.hashCode(this.isOutOfOrder) * 31, 31, this.cameraFrameNumber), 31, this.cameraTimestamp), 31, this.outputSequence), 31, this.outputNumber);
    }

    @Override
    public final String toString() {
        // The timestamp prints wrapped as CameraTimestamp(value=...), and the sequence and output
        // numbers are labelled cameraOutputSequence and cameraOutputNumber.
        return "StartedOutput(isOutOfOrder=" + this.isOutOfOrder + ", cameraFrameNumber=" + TimeFormatter.format(this.cameraFrameNumber) + ", cameraTimestamp=" + String.valueOf("CameraTimestamp(value=" + this.cameraTimestamp + ")") + ", cameraOutputSequence=" + this.outputSequence + ", cameraOutputNumber=" + this.outputNumber + ", outputListener=" + this.outputListener + ")";
    }
}
