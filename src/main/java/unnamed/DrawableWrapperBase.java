package unnamed;

/** Base of the values that describe a drawable to draw; subclasses compare by value. */
public abstract class DrawableWrapperBase {
}
