package unnamed;

/** One encoder of a video recorder (video or audio); refresh starts it and stop halts it. */
public final class Registry2 {
    public boolean running;

    public void refresh() {
        this.running = true;
    }

    public void stop() {
        this.running = false;
    }
}
