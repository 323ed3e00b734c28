package unnamed;

/** The client an analytics request comes from (ClientInfoImpl holds its type and Android details). */
public abstract class ClientInfoHolder {
}
