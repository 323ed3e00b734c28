/*
 * Holds one shared KindPair with both sides set to Kind.STRING, built once when the class loads.
 */
package unnamed;

public abstract class StringTypes {
  public static final KindPair STRING_PAIR;

  static {
    Kind stringKind = Kind.STRING;
    STRING_PAIR = new KindPair(stringKind, stringKind);
  }
}
