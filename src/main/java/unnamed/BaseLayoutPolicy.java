/*
 * Abstract base that passes 0 and null to the inherited LayoutBase constructor.
 */
package unnamed;

public abstract class BaseLayoutPolicy extends LayoutBase implements ServiceInterface {
   public static final int DEFAULT = 0;

   protected BaseLayoutPolicy() {
      super(0, null);
   }
}
