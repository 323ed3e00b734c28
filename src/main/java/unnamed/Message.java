package unnamed;

/** An HTTP response as the network layer passes it on; here only its body is read. */
public final class Message {
    /** The response body; null once stripped. */
    public final Object body;

    public Message(Object body) {
        this.body = body;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.body = body;
        return builder;
    }

    /** A copy of a response with fields changed. */
    public static final class Builder {
        public Object body;

        public Message build() {
            return new Message(body);
        }
    }
}
