/*
 * Holds a socket address that must be a java.net.UnixDomainSocketAddress, checked by class name so
 * the code still loads on runtimes without that class. Equality, hash code and string form all
 * delegate to the wrapped address.
 */
package unnamed;

import java.net.SocketAddress;

/**
 * Transport address described by a Unix Domain Socket path.
 */
public final class UnixDomainAddress extends AddressProvider {
    public final SocketAddress address;

    // Loads the JDK class ahead of use on runtimes that have it.
    static {
        try {
            Class.forName("java.net.UnixDomainSocketAddress");
        } catch (ClassNotFoundException ignored) {
        }
    }

    public UnixDomainAddress(SocketAddress address) {
        this.address = address;
        // The exact class name is compared, so a subclass of UnixDomainSocketAddress, or any other
        // SocketAddress, is rejected.
        if (!address.getClass().getName().equals("java.net.UnixDomainSocketAddress")) {
            Errors.throwIllegalStateMessage("address should be java.net.UnixDomainSocketAddress");
            throw null;
        }
    }

    @Override
    public final SocketAddress getAddress() {
        return address;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality requires the exact same class, so a null argument or a subclass instance is
        // never equal.
        Class<?> aClass = o != null ? o.getClass() : null;
        if (!UnixDomainAddress.class.equals(aClass)) {
            return false;
        }

        UnixDomainAddress that = (UnixDomainAddress) o;
        return address.equals(that.address);
    }

    @Override
    public final int hashCode() {
        return address.hashCode();
    }

    @Override
    public final String toString() {
        return address.toString();
    }
}
