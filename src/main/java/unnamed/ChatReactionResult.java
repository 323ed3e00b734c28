/*
 * Immutable result of a chat reaction request: a success flag, an optional error message and the
 * list of reactions, compared and hashed by value and printed in a readable form. The shared
 * NETWORK_ERROR instance carries a fixed message, an empty list and ok set to false.
 */
package unnamed;

import java.util.List;

public final class ChatReactionResult {
   public static final ChatReactionResult NETWORK_ERROR = new ChatReactionResult("Network error — check your connection and try again.", EmptyList.INSTANCE, false);
   public final boolean ok;
   public final String error;
   public final List reactions;

   public ChatReactionResult(String error, List reactions, boolean ok) {
      this.ok = ok;
      this.error = error;
      this.reactions = reactions;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatReactionResult)) {
         return false;
      } else {
         ChatReactionResult result = (ChatReactionResult)other;
         if (this.ok != result.ok) {
            return false;
         } else if (!Intrinsics.a(this.error, result.error)) {
            return false;
         } else {
            return this.reactions.equals(result.reactions);
         }
      }
   }

   @Override
   public int hashCode() {
      int okHash = Boolean.hashCode(this.ok);
      int errorHash;
      if (this.error == null) {
         errorHash = 0;
      } else {
         errorHash = this.error.hashCode();
      }

      int reactionsHash = this.reactions.hashCode();
      // Combines the three hashes with multiplier 31 in the order ok, error, reactions, the same
      // fields equals compares, and a null error contributes 0.
      return (okHash * 31 + errorHash) * 31 + reactionsHash;
   }

   @Override
   public String toString() {
      return StringHelpers.buildFiveStrings("ChatReactionResult(ok=", this.ok, ", error=", this.error, ", reactions=").append(this.reactions).append(")").toString();
   }
}
