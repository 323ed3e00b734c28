/*
 * Declares an abstract provider whose subclasses each return the SocketAddress to use.
 */
package unnamed;

import java.net.SocketAddress;

public abstract class AddressProvider
{
    public abstract SocketAddress getAddress();

}
