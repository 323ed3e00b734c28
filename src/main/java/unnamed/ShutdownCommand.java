/*
 * A message with nothing beyond the base channel and correlation id. Its text form is always
 * "Shutdown()".
 */
package unnamed;

public final class ShutdownCommand extends BaseMessage {
   @Override
   public final String toString() {
      return "Shutdown()";
   }

   public ShutdownCommand(Channel channel, int correlationId) {
      super(channel, correlationId);
   }
}
