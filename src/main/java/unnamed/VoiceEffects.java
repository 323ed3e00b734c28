package unnamed;

import java.util.Iterator;
import java.util.List;

public final class VoiceEffects {
   public static final List EFFECTS = ListUtils.listOf(new Preset[]{new Preset("deep", "Deep", 0.72F), new Preset("high", "High", 1.4F), new Preset("robot", "Robot", 1.0F), new Preset("echo", "Echo", 1.0F), new Preset("radio", "Radio", 1.0F)});

   /**
    * Linear search by exact, case-sensitive id, returning the first match. Null or an unknown id
    * returns null.
    */
   public static Preset findEffect(String id) {
      Iterator iterator = ((Iterable)EFFECTS).iterator();

      Object candidate;
      while(true) {
         if (iterator.hasNext()) {
            candidate = iterator.next();
            if (!((Preset)candidate).id.equals(id)) {
               continue;
            }
            break;
         }

         candidate = null;
         break;
      }

      return (Preset)candidate;
   }
}
