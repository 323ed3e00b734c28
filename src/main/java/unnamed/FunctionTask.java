package unnamed;

import java.util.concurrent.Callable;

/** Runs a block on an executor and hands back what it returns. kind is kept for the caller's use. */
public final class FunctionTask implements Callable {
    public final int kind;
    public final Action2 block;

    public FunctionTask(int kind, Action2 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public Object call() {
        return block.invoke();
    }
}
