package unnamed;

/**
 * The live stream's microphone: the manager that reads it (a Renderer), the format it is read
 * in, and the callback the frames go to.
 */
public final class MicInput {
    public final Object manager;
    public int sampleRate = 44_100;
    public boolean stereo = true;
    public Object callback;

    public MicInput(Renderer manager) {
        this.manager = manager;
    }
}
