package unnamed;

/** A future for a controller's reply to message sequenceNumber; releaseResult is its value if the controller goes away first. */
public final class SequencedFuture extends BaseFuture {
    public final int sequenceNumber;
    public final Object releaseResult;

    public SequencedFuture(int sequenceNumber, Object releaseResult) {
        this.sequenceNumber = sequenceNumber;
        this.releaseResult = releaseResult;
    }
}
