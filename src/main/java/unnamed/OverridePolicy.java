/*
 * Four override policies, with ordinals running from ALWAYS_OVERRIDE to OPTIONAL.
 */
package unnamed;

public enum OverridePolicy {
   ALWAYS_OVERRIDE,
   HIGH_PRIORITY_REQUIRED,
   REQUIRED,
   OPTIONAL;

   OverridePolicy() {}
}
