package unnamed;

import javax.net.ssl.SSLEngine;

/**
 * An SSL engine of the alternative TLS provider (like {@link KeyChooser} for sockets): its settings
 * are read as a whole {@link SslConfig}.
 */
public abstract class EngineKeyChooser extends SSLEngine {
    public abstract SslConfig getParameters();
}
