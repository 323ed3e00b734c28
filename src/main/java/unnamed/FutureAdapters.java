package unnamed;

/**
 * Futures completed by a callback: create hands the resolver a completer for a new future and
 * returns that future. What attach returns becomes the future's debug tag; if attach throws, the
 * future fails with it.
 */
public final class FutureAdapters {
    private FutureAdapters() {
    }

    public static ResultFuture create(ScheduleEventTask resolver) {
        DeferredHolder completer = new DeferredHolder();
        ResultFuture future = new ResultFuture(completer);
        completer.future = future;
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.attach(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }
}
