/*
 * Defers one call on an EffectShaderProgram: when run, mode 0 flushes it and any other mode
 * releases it.
 */
package unnamed;

public final class FlushRunnable implements ThrowingRunnable {
    public final int mode;
    public final EffectShaderProgram target;

    public FlushRunnable(EffectShaderProgram playbackSource2, int i) {
        this.mode = i;
        this.target = playbackSource2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.flush();
                return;
            default:
                // Every mode other than 0 ends up here, so an unexpected mode value releases the
                // program instead of flushing it.
                this.target.release();
                return;
        }
    }
}
