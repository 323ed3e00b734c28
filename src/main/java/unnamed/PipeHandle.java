package unnamed;

/** A created camera pipe, holding what it was created from. */
public final class PipeHandle {
    public final CameraPipeInputs inputs;

    public PipeHandle(CameraPipeInputs inputs) {
        this.inputs = inputs;
    }
}
