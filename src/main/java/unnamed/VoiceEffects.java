/*
 * Holds the fixed list of voice effects, each with an id, a label and a float, and looks one up by
 * id.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class VoiceEffects {
   public static final List EFFECTS = ListUtils.listOf(new VoiceEffect[]{new VoiceEffect("deep", "Deep", 0.72F), new VoiceEffect("high", "High", 1.4F), new VoiceEffect("robot", "Robot", 1.0F), new VoiceEffect("echo", "Echo", 1.0F), new VoiceEffect("radio", "Radio", 1.0F)});

   /**
    * Returns the first effect whose id equals the argument, or null when none matches. "robot"
    * finds the third entry, while "ROBOT" finds nothing because equals is case-sensitive. A null
    * id also gives null.
    */
   public static VoiceEffect findEffect(String id) {
      Iterator iterator = ((Iterable)EFFECTS).iterator();

      Object candidate;
      while(true) {
         if (iterator.hasNext()) {
            candidate = iterator.next();
            if (!((VoiceEffect)candidate).id.equals(id)) {
               continue;
            }
            break;
         }

         candidate = null;
         break;
      }

      return (VoiceEffect)candidate;
   }
}
