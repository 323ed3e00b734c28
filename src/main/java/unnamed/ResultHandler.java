/*
 * Abstract handler that receives a ChainedEntry through handle, for subclasses to implement.
 */
package unnamed;

public abstract class ResultHandler {
    public abstract void handle(ChainedEntry entry);
}
