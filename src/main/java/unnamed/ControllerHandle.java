package unnamed;

/**
 * The controller an entry made by SessionFactory gets for itself; Controllers.create makes a new
 * one for every entry.
 */
public final class ControllerHandle {
}
