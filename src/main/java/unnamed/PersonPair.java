/*
 * Immutable value pair of a contact and an optional message, with equality and hashing over both
 * fields so that equal pairs hash alike.
 */
package unnamed;

public final class PersonPair extends BasePair {
   public final ContactDetails contact;
   public final MessageDetails message;

   public PersonPair(ContactDetails contact, MessageDetails message) {
      this.contact = contact;
      this.message = message;
   }

   @Override
   public final String toString() {
      return "Person(c=" + this.contact + ", m=" + this.message + ")";
   }

   @Override
   public final int hashCode() {
      // Computes 31 times the contact hash plus the message hash, counting a null message as 0; a
      // null contact would throw here.
      int result = this.contact.hashCode() * 31;
      MessageDetails currentMessage = this.message;
      result += currentMessage != null ? currentMessage.hashCode() : 0;
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PersonPair)) {
         return false;
      } else {
         PersonPair otherPair = (PersonPair)other;
         // Contact is compared first and then message, and both must match for the pairs to be
         // equal.
         if (!Intrinsics.areEqual(this.contact, otherPair.contact)) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, otherPair.message)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
