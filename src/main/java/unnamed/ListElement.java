package unnamed;

/** One part of a format structure; a list of parts is itself a part. */
public abstract class ListElement {
}
