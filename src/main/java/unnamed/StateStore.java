package unnamed;

/** The rooms store a LazyHolder is made with. */
public class StateStore {
}
