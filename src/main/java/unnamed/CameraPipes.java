/*
 * Static factory that wraps the given inputs in a new PipeHandle on each call.
 */
package unnamed;

/** Creates camera pipes. */
public final class CameraPipes {
    private CameraPipes() {
    }

    public static PipeHandle create(CameraPipeInputs inputs) {
        return new PipeHandle(inputs);
    }
}
