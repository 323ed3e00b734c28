/*
 * Abstract extension of AbstractDefaults adding a single zero default constant.
 */
package unnamed;

public abstract class DefaultsBase extends AbstractDefaults {
  public static final int DEFAULT_VALUE = 0;
}
