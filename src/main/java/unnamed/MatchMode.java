package unnamed;

/** The mode a {@link MatchEntry} asks for; DEFAULT fits any other mode. */
public enum MatchMode {
    DEFAULT
}
