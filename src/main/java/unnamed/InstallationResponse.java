/*
 * Holds an installation response as five fields with value semantics. equals and hashCode cover
 * all five fields, and toString prints them all. A responseCode of 0 acts as an unset value: it
 * equals only 0 and adds nothing to the hash. Non-zero codes are compared and hashed through
 * DrawableFactory.
 */
package unnamed;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthToken authToken;
    /**
     * toString prints 1 as OK, 2 as BAD_CONFIG and any other value as "null".
     */
    public final int responseCode;

    public InstallationResponse(String uri2, String fid2, String refreshToken2, AuthToken authToken2, int responseCode2) {
        this.uri = uri2;
        this.fid = fid2;
        this.refreshToken = refreshToken2;
        this.authToken = authToken2;
        this.responseCode = responseCode2;
    }

    /**
     * Null strings and tokens match only null. The response codes are compared last.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InstallationResponse)) {
            return false;
        }
        InstallationResponse installationResponse = (InstallationResponse) o;
        String str = this.uri;
        if (str != null ? str.equals(installationResponse.uri) : installationResponse.uri == null) {
            String str2 = this.fid;
            if (str2 != null ? str2.equals(installationResponse.fid) : installationResponse.fid == null) {
                String str3 = this.refreshToken;
                if (str3 != null ? str3.equals(installationResponse.refreshToken) : installationResponse.refreshToken == null) {
                    AuthToken authToken2 = this.authToken;
                    if (authToken2 != null ? authToken2.equals(installationResponse.authToken) : installationResponse.authToken == null) {
                        int i = this.responseCode;
                        int i2 = installationResponse.responseCode;
                        // A non-zero code is compared through DrawableFactory.ordinalEquals, while
                        // 0 matches only 0.
                        if (i != 0) {
                            if (DrawableFactory.ordinalEquals(i, i2)) {
                                return true;
                            }
                        } else if (i2 == 0) {
                            return true;
                        }
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each field's hash, or 0 for null, is XORed in and multiplied by 1000003 in turn, and the
     * response code is XORed in last. Two instances with all fields null and code 0 therefore both
     * hash to (((1000003 × 1000003) × 1000003) × 1000003) × 1000003, with int overflow.
     */
    public final int hashCode() {
        String str = this.uri;
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        String str3 = this.fid;
        int hashCode2 = (hashCode ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        String str4 = this.refreshToken;
        int hashCode3 = (hashCode2 ^ (str4 == null ? 0 : str4.hashCode())) * 1000003;
        AuthToken authToken2 = this.authToken;
        int hashCode4 = (hashCode3 ^ (authToken2 == null ? 0 : authToken2.hashCode())) * 1000003;
        int i2 = this.responseCode;
        return hashCode4 ^ (i2 != 0 ? DrawableFactory.ordinalHash(i2) : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallationResponse{uri=");
        sb.append(this.uri);
        sb.append(", fid=");
        sb.append(this.fid);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", responseCode=");
        int i = this.responseCode;
        sb.append(i != 1 ? i != 2 ? "null" : "BAD_CONFIG" : "OK");
        sb.append("}");
        return sb.toString();
    }
}
