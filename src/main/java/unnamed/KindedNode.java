/*
 * Base node whose getKind always reports 2; toString uses ToStringFormatter.renderLambda when
 * completion is null, otherwise the superclass text.
 */
package unnamed;

public abstract class KindedNode extends BaseNode implements KindProvider {
   public final int kind;

   public KindedNode(Continuation completion) {
      super(completion);
      this.kind = 2;
   }

   @Override
   public final String toString() {
      if (this.completion == null) {
         Reflection.factory.getClass();
         return ToStringFormatter.renderLambda(this);
      } else {
         return super.toString();
      }
   }

   @Override
   public final int getKind() {
      return this.kind;
   }
}
