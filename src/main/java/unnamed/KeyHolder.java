/*
 * Holds a shared Identifier formed as child "24" of Identifiers.BASE.
 */
package unnamed;

public interface KeyHolder {
    static final Identifier KEY = Identifiers.BASE.child("24");
}
