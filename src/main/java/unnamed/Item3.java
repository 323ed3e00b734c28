package unnamed;

/** Marks the type an encoder descriptor is registered for (see ObjectCastAdapter). */
public interface Item3 {
}
