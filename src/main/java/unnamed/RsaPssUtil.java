/*
 * Adjusts digest names and builds RSA-PSS parameters whose salt length equals the digest length
 * and whose MGF1 uses the same digest.
 */
package unnamed;

import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;

public abstract class RsaPssUtil {
   public static String normalizeAlgorithmName(String name) {
      // Drops the first character 45 unless it sits at index 0 or the name starts with SHA3; in
      // those cases the name is returned unchanged.
      int dashIndex = name.indexOf(45);
      String normalized;
      if (dashIndex > 0 && !name.startsWith("SHA3")) {
         normalized = name.substring(0, dashIndex);
         normalized = normalized.concat(name.substring(dashIndex + 1));
      } else {
         normalized = name;
      }

      return normalized;
   }

   public static PSSParameterSpec createPssParameterSpec(int hashType, String digestName) {
      int saltLength = HkdfExpander.digestLength(hashType);
      MGF1ParameterSpec mgfSpec = new MGF1ParameterSpec(digestName);
      return new PSSParameterSpec(digestName, "MGF1", mgfSpec, saltLength, 1);
   }
}
