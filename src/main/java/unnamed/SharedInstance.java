/*
 * Holds the single shared instance of this SharedBase subclass.
 */
package unnamed;

public final class SharedInstance extends SharedBase {
   public static final SharedInstance INSTANCE = new SharedInstance();
}
