package unnamed;

/**
 * Told when a volume-envelope key is dragged: the key's index, its time (us), its gain and
 * whether the drag has ended (committed).
 */
public interface EnvKeyMoveCallback {
    Object invoke(Object index, Object timeUs, Object gain, Object committed);
}
