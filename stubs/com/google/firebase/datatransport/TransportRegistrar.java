// Stand-in for com.google.firebase.datatransport.TransportRegistrar (Firebase data transport),
// which is not served here. Only the members the app calls.
package com.google.firebase.datatransport;

/**
 * Makes the transport factory components events are sent through: a the default one, b and c the
 * legacy ones. Nothing here sends: a factory only names its backend.
 */
public final class TransportRegistrar {
    /** A transport factory component: the backend its transports send to. */
    public static final class TransportFactory {
        public final String backend;

        TransportFactory(String backend) {
            this.backend = backend;
        }
    }

    private TransportRegistrar() {
    }

    public static Object a(Object container) {
        return new TransportFactory("cct");
    }

    public static Object b(Object container) {
        return new TransportFactory("cct-legacy");
    }

    public static Object c(Object container) {
        return new TransportFactory("cct-legacy");
    }
}
