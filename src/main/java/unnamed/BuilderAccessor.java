package unnamed;

/** Access to the notification builder a style applies itself to. */
public interface BuilderAccessor {
}
