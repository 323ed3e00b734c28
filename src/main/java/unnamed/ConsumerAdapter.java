package unnamed;

// Forwards events to a dispatcher; resolve requests always get an error result.
public final class ConsumerAdapter implements Consumer, Resolver3 {
    public final Dispatcher delegate;

    public ConsumerAdapter(Dispatcher eventDispatcher) {
        this.delegate = eventDispatcher;
    }

    // forwards an event to the dispatcher
    @Override
    public void accept(Object command) {
        // Throws ClassCastException for anything that is not an Event.
        delegate.dispatch((Event) command);
    }

    // attaches the controller and answers with error code -6
    @Override
    public Object resolve(MediaSessionImpl resolver, ControllerInfo controller, int id) {
        // The handler must be a non-null Handle or this throws before attaching; the answer is
        // always error code -6.
        Object handler = delegate.handler;
        handler.getClass();
        Handle libraryImplementation = (Handle) handler;
        BrowserTree session = resolver.tree;
        resolver.attach(controller);
        session.getClass();
        ErrorCode result = new ErrorCode(-6);
        return new ImmediateFuture(result);
    }
}
