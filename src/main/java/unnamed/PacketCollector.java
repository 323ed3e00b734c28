package unnamed;

import java.util.List;

/** Takes the RTP packets a packetizer made from one frame; may suspend (returns COROUTINE_SUSPENDED). */
public interface PacketCollector {
    Object emit(List packets, Suspension completion);
}
