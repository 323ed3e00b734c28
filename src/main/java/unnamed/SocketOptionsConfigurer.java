/*
 * Applies receive-buffer, linger, no-delay and broadcast settings from a ParamsBase to a TCP or
 * UDP NIO channel. A one-time class check decides whether options go through setOption with
 * StandardSocketOptions or through the older socket() setters. Both paths set the same values.
 * Which settings apply depends on the channel type and the ParamsBase subtype: CountedState adds
 * TCP linger and no-delay, and BooleanParams adds UDP broadcast. Channels of any other type are
 * left unchanged.
 */
package unnamed;

import java.io.IOException;
import java.net.StandardSocketOptions;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.AbstractSelectableChannel;

public abstract class SocketOptionsConfigurer {
    /**
     * Computed once at class load by probing for the class by name, so every configure call shares
     * the result.
     */
    public static final boolean HAS_STANDARD_SOCKET_OPTIONS;

    static {
        boolean z;
        try {
            Class.forName("java.net.StandardSocketOptions");
            z = true;
        } catch (ClassNotFoundException e) {
            z = false;
        }
        HAS_STANDARD_SOCKET_OPTIONS = z;
    }

    public static final void configure(AbstractSelectableChannel abstractSelectableChannel, ParamsBase paramsBase) throws IOException {
        Number valueOf;
        Number valueOf2;
        Number valueOf3 = null;
        // Null params fail here with NullPointerException before any option is touched.
        paramsBase.getClass();
        boolean a = HAS_STANDARD_SOCKET_OPTIONS;
        if (abstractSelectableChannel instanceof SocketChannel) {
            // Only a positive size is applied. For example, 0 leaves the receive buffer untouched,
            // while 65536 sets SO_RCVBUF to 65536.
            if (paramsBase.receiveBufferSize > 0) {
                valueOf2 = Integer.valueOf(paramsBase.receiveBufferSize);
            } else {
                valueOf2 = null;
            }
            if (valueOf2 != null) {
                int intValue = valueOf2.intValue();
                if (a) {
                    ((SocketChannel) abstractSelectableChannel).setOption(StandardSocketOptions.SO_RCVBUF, intValue);
                } else {
                    ((SocketChannel) abstractSelectableChannel).socket().setReceiveBufferSize(intValue);
                }
            }
            if (paramsBase instanceof CountedState) {
                CountedState tcpParams = (CountedState) paramsBase;
                // Unlike the buffer size, zero counts here: count 0 enables linger with a zero
                // timeout, and only a negative count skips it.
                if (tcpParams.count >= 0) {
                    valueOf = Integer.valueOf(tcpParams.count);
                } else {
                    valueOf = null;
                }
                if (valueOf != null) {
                    int intValue2 = valueOf.intValue();
                    if (a) {
                        ((SocketChannel) abstractSelectableChannel).setOption(StandardSocketOptions.SO_LINGER, intValue2);
                    } else {
                        ((SocketChannel) abstractSelectableChannel).socket().setSoLinger(true, intValue2);
                    }
                }
                // No-delay is always written for CountedState, so enabled false actively turns it
                // off rather than keeping the channel's earlier setting.
                if (a) {
                    ((SocketChannel) abstractSelectableChannel).setOption(StandardSocketOptions.TCP_NODELAY, tcpParams.enabled);
                } else {
                    ((SocketChannel) abstractSelectableChannel).socket().setTcpNoDelay(tcpParams.enabled);
                }
            }
        }
        if (abstractSelectableChannel instanceof DatagramChannel) {
            if (paramsBase instanceof BooleanParams) {
                if (a) {
                    ((DatagramChannel) abstractSelectableChannel).setOption(StandardSocketOptions.SO_BROADCAST, ((BooleanParams) paramsBase).enabled);
                } else {
                    ((DatagramChannel) abstractSelectableChannel).socket().setBroadcast(((BooleanParams) paramsBase).enabled);
                }
            }
            // Same positive-only rule as the TCP branch, applied after broadcast.
            if (paramsBase.receiveBufferSize > 0) {
                valueOf3 = Integer.valueOf(paramsBase.receiveBufferSize);
            }
            if (valueOf3 != null) {
                int intValue3 = valueOf3.intValue();
                if (a) {
                    ((DatagramChannel) abstractSelectableChannel).setOption(StandardSocketOptions.SO_RCVBUF, intValue3);
                } else {
                    ((DatagramChannel) abstractSelectableChannel).socket().setReceiveBufferSize(intValue3);
                }
            }
        }
    }
}
