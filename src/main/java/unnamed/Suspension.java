package unnamed;

/** The continuation a packetizer resumes once its packets are taken. */
public interface Suspension extends Continuation {
}
