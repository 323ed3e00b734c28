/*
 * Abstract base giving subclasses one mutable checked flag, false until it is set.
 */
package unnamed;

public abstract class ToggleState {
    public boolean checked;
}
