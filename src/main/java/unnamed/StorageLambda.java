/*
 * Two storage jobs picked by kind. Kind 0 checks that producePath gives an absolute path and wraps
 * its text form. Any other kind removes the owner's canonical path from the shared set of active
 * files, holding the shared lock while it does so.
 */
package unnamed;

public final class StorageLambda extends LambdaBase implements Action2 {
    public final int kind;
    public final StorageHolder owner;

    public StorageLambda(StorageHolder owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Factory2 producer = owner.producePath;
                BufferSource source = (BufferSource) producer.invoke();
                // A rootLength of -1 is treated as a non-absolute path, which is rejected with a
                // message naming both the producer and the path it gave.
                if (PathUtil.rootLength(source) == -1) {
                    StringBuilder message = new StringBuilder();
                    message.append("OkioStorage requires absolute paths, but did not get an absolute path from producePath = ");
                    message.append(producer);
                    message.append(", instead got ");
                    message.append(source);
                    throw new IllegalStateException(message.toString().toString());
                }
                // The path's string form is wrapped with the flag set to true.
                return ContinuationKey.wrap(source.delegate.asString(), true);
            }
            default: {
                LockObject lock = StorageHolder.activeFilesLock;
                StorageHolder holder = owner;
                // activeFiles is shared across holders, so removal is done only while holding
                // activeFilesLock.
                synchronized (lock) {
                    StorageHolder.activeFiles.remove(((BufferSource) holder.canonicalPath.getValue()).delegate.asString());
                }
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
