/*
 * Collects installation token fields and turns them into a TokenEvent once the required ones are
 * present. initBits records which long fields were set: bit 1 for expiresInSecs and bit 2 for
 * tokenCreationEpochInSecs, so only the value 3 means both are set. A registrationStatus of 0
 * counts as unset.
 */
package unnamed;

public final class InstallationTokenBuilder {
    public String firebaseInstallationId;
    public String refreshToken;
    public long expiresInSecs;
    public byte initBits;
    public String fisAuthToken;
    public int registrationStatus;
    public String authToken;
    public long tokenCreationEpochInSecs;

    public final TokenEvent build() {
        // When anything is missing, the name of each missing field is appended with a leading
        // space. For example, initBits 1 with registrationStatus 0 gives " registrationStatus
        // tokenCreationEpochInSecs".
        if (this.initBits != 3 || this.registrationStatus == 0) {
            StringBuilder sb = new StringBuilder();
            if (this.registrationStatus == 0) {
                sb.append(" registrationStatus");
            }
            if ((this.initBits & 1) == 0) {
                sb.append(" expiresInSecs");
            }
            if ((this.initBits & 2) == 0) {
                sb.append(" tokenCreationEpochInSecs");
            }
            ContextLoader.throwIllegalStateNamed("Missing required properties:", sb);
            return null;
        }
        return new TokenEvent(this.authToken, this.registrationStatus, this.firebaseInstallationId, this.refreshToken, this.expiresInSecs, this.tokenCreationEpochInSecs, this.fisAuthToken);
    }
}
