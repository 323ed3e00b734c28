/*
 * Mutable AbstractHolder subclass carrying one long offset that callers read and write directly.
 */
package unnamed;

public final class OffsetHolder extends AbstractHolder {
    public long offset;
}
