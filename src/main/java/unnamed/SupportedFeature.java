/*
 * Feature status holding the FeatureGroup it resolved to; toString labels it Supported.
 */
package unnamed;

public final class SupportedFeature implements FeatureStatus {
   public final FeatureGroup resolvedFeatureGroup;

   public SupportedFeature(FeatureGroup resolvedFeatureGroup) {
      this.resolvedFeatureGroup = resolvedFeatureGroup;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof SupportedFeature)) {
            return false;
         }

         SupportedFeature p = (SupportedFeature)other;
         // Groups are compared by identity, while hashCode uses the group's own hashCode, which
         // agrees for identical groups.
         if(this.resolvedFeatureGroup != p.resolvedFeatureGroup) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      return this.resolvedFeatureGroup.hashCode();
   }

   @Override
   public String toString() {
      return "Supported(resolvedFeatureGroup=" + this.resolvedFeatureGroup + ")";
   }
}
