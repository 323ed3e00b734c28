/*
 * Wraps an InetSocketAddress as an AddressProvider. Equality, hash code and text all come from the
 * wrapped address.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

public final class InetSocketAddressWrapper extends AddressProvider {
   public final InetSocketAddress address;

   public InetSocketAddressWrapper(int port, String hostname) {
      // Note the parameter order, port before hostname. The InetSocketAddress constructor tries to
      // resolve the hostname at this point.
      this(new InetSocketAddress(hostname, port));
   }

   @Override
   public final SocketAddress getAddress() {
      return this.address;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         Class otherClass;
         if (other != null) {
            otherClass = other.getClass();
         } else {
            otherClass = null;
         }

         // Compares exact classes, so a null other gives a null class and returns false.
         if (!InetSocketAddressWrapper.class.equals(otherClass)) {
            return false;
         } else {
            other.getClass();
            // Two wrappers are equal exactly when InetSocketAddress.equals holds for their
            // addresses.
            return Intrinsics.areEqual(this.address, ((InetSocketAddressWrapper)other).address);
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.address.hashCode();
   }

   @Override
   public final String toString() {
      String text = this.address.toString();
      text.getClass();
      return text;
   }

   public InetSocketAddressWrapper(InetSocketAddress address) {
      this.address = address;
   }
}
