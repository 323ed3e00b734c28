package unnamed;

/**
 * A job of the consent controller run on its own thread. Kind 3 registers triggers: it puts a new
 * handle in place of the old one.
 */
public final class Runner implements Runnable {
    public final ConsentController controller;
    public final int kind;

    public Runner(ConsentController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            synchronized (controller) {
                controller.handle = new ConsentHandle();
            }
        }
    }
}
