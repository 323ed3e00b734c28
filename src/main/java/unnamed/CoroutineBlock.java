package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * A suspend block whose body kind picks. Kind 8: the migrations of a preferences store (first, a
 * List of migrations, each a ResultCallback9 from old to new data), applied by migrate. Kind 13:
 * the edit of a DataStoreHolder (first) by a ResultCallback9 (second); returns the stored data.
 * Kind 23: the close of a SharedResource (first) whose last user released it (StateGate); it
 * stays open if a user took it again before the job ran.
 */
public final class CoroutineBlock extends SuspendLambdaBase implements Function2 {
    public final Object first;
    public final Object second;
    public final int kind;
    public Object receiver;

    public CoroutineBlock(Object first, Continuation completion, int kind) {
        this(first, null, completion, kind);
    }

    public CoroutineBlock(Object first, Object second, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** Kind 8: the data after every migration of the list, in order. */
    public EditablePreferences migrate(EditablePreferences data) {
        EditablePreferences result = data;
        for (Object migration : (List) first) {
            result = (EditablePreferences) ((ResultCallback9) migration).invoke(result);
        }
        return result;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        CoroutineBlock block = new CoroutineBlock(first, second, completion, kind);
        block.receiver = value;
        return block;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((CoroutineBlock) create((Continuation) completion, receiver)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.unwrapOrThrow(result);
        switch (kind) {
            case 8:
                return migrate((EditablePreferences) receiver);
            case 13:
                try {
                    return ((DataStoreHolder) first).dataStore.edit((ResultCallback9) second);
                } catch (IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            case 23: {
                SharedResource resource = (SharedResource) first;
                synchronized (resource.lock) {
                    if (resource.refCount == 0) {
                        resource.closed = true;
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No body for kind " + kind);
        }
    }
}
