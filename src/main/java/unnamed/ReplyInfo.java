package unnamed;

import java.util.Objects;

/**
 * The comment a TV chat comment answers: its id, author name and text (null when it had none).
 */
public final class ReplyInfo {
    public final long id;
    public final String name;
    public final String body;

    public ReplyInfo(long id, String name, String body) {
        this.id = id;
        this.name = name;
        this.body = body;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReplyInfo)) {
            return false;
        }
        ReplyInfo o = (ReplyInfo) other;
        return id == o.id && Objects.equals(name, o.name) && Objects.equals(body, o.body);
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(id) * 31 + Objects.hashCode(name)) * 31 + Objects.hashCode(body);
    }
}
