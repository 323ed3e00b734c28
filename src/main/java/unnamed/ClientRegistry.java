package unnamed;

/**
 * The shared pool of buffer readers' clients (BufferReader.defaultPool); it carries no state of its own.
 */
public final class ClientRegistry {
}
