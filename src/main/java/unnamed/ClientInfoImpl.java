package unnamed;

/** A client of a known type with its Android details (null when not given). */
public final class ClientInfoImpl extends ClientInfoHolder {
    public final ClientType clientType;
    public final AndroidClientInfo androidInfo;

    public ClientInfoImpl(ClientType clientType, AndroidClientInfo androidInfo) {
        this.clientType = clientType;
        this.androidInfo = androidInfo;
    }
}
