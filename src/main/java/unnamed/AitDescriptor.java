/*
 * Holds a fixed control code and url pair behind DataHandler. toString writes "Ait(controlCode=",
 * the code and ",url=", then lets StringHelpers.appendIntAndString add the url and closing
 * parenthesis.
 */
package unnamed;

public final class AitDescriptor implements DataHandler {
    public final int controlCode;
    public final String url;

    public AitDescriptor(int i, String str) {
        this.controlCode = i;
        this.url = str;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ait(controlCode=");
        sb.append(this.controlCode);
        sb.append(",url=");
        return StringHelpers.appendIntAndString(sb, this.url, ")");
    }
}
