package unnamed;

import java.util.Set;

/** The registered library versions and the shared registrar they are published through. */
public final class VersionPublisher {
    public final Set versions;
    public final SynchronousResult registrar;

    public VersionPublisher(Set versions, SynchronousResult registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }
}
