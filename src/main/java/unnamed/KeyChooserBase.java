/*
 * Adapts the X509ExtendedKeyManager alias choosers to KeyPair lookups. Each of the four FromList
 * methods tries the key types in array order and asks the matching inherited chooser for an alias.
 * It then hands the type and alias to findKey or findEngineKey, and both of those forward to the
 * subclass's findKeyByAlias. A null array gives null, and so does a run where no type yields both
 * an alias and a KeyPair.
 */
package unnamed;

import java.security.Principal;

import javax.net.ssl.X509ExtendedKeyManager;

/**
 * Key manager that picks aliases one key type at a time. It turns the first usable alias into a
 * KeyPair through findKeyByAlias.
 */
public abstract class KeyChooserBase extends X509ExtendedKeyManager {
    /**
     * Receives the key type first and the chosen alias second; returning null lets the list
     * methods try the next type.
     */
    public abstract KeyPair findKeyByAlias(String str, String str2);

    /**
     * The server flag and chooser are ignored here; only the key type and alias reach
     * findKeyByAlias.
     */
    public KeyPair findKey(boolean z, String str, String str2, KeyChooser keyChooser) {
        return findKeyByAlias(str, str2);
    }

    /**
     * Engine counterpart of findKey; it likewise drops the flag and the chooser.
     */
    public KeyPair findEngineKey(boolean z, String str, String str2, EngineKeyChooser engineKeyChooser) {
        return findKeyByAlias(str, str2);
    }

    public KeyPair chooseClientAliasFromList(String[] strArr, Principal[] principalArr, KeyChooser keyChooser) {
        if (strArr != null) {
            for (String str : strArr) {
                // Wrapped in a one-element array because the client chooser takes a list of types;
                // the cast makes a KeyChooser that is not a Socket throw ClassCastException.
                String chooseClientAlias = chooseClientAlias(new String[]{str}, principalArr, (java.net.Socket) keyChooser);
                if (chooseClientAlias != null) {
                    // A null KeyPair does not stop the search; the loop moves on to the next key
                    // type.
                    KeyPair findKey = findKey(false, str, chooseClientAlias, keyChooser);
                    if (findKey != null) {
                        return findKey;
                    }
                }
            }
        }
        return null;
    }

    public KeyPair chooseServerAliasFromList(String[] strArr, Principal[] principalArr, KeyChooser keyChooser) {
        if (strArr != null) {
            for (String str : strArr) {
                // The server chooser takes a single type, so no array is built here.
                String chooseServerAlias = chooseServerAlias(str, principalArr, (java.net.Socket) keyChooser);
                if (chooseServerAlias != null) {
                    KeyPair findKey = findKey(true, str, chooseServerAlias, keyChooser);
                    if (findKey != null) {
                        return findKey;
                    }
                }
            }
        }
        return null;
    }

    public KeyPair chooseEngineClientAliasFromList(String[] strArr, Principal[] principalArr, EngineKeyChooser engineKeyChooser) {
        if (strArr != null) {
            for (String str : strArr) {
                // The EngineKeyChooser is passed straight through, with no cast.
                String chooseEngineClientAlias = chooseEngineClientAlias(new String[]{str}, principalArr, engineKeyChooser);
                if (chooseEngineClientAlias != null) {
                    KeyPair findEngineKey = findEngineKey(false, str, chooseEngineClientAlias, engineKeyChooser);
                    if (findEngineKey != null) {
                        return findEngineKey;
                    }
                }
            }
        }
        return null;
    }

    public KeyPair chooseEngineServerAliasFromList(String[] strArr, Principal[] principalArr, EngineKeyChooser engineKeyChooser) {
        if (strArr != null) {
            for (String str : strArr) {
                String chooseEngineServerAlias = chooseEngineServerAlias(str, principalArr, engineKeyChooser);
                if (chooseEngineServerAlias != null) {
                    KeyPair findEngineKey = findEngineKey(true, str, chooseEngineServerAlias, engineKeyChooser);
                    if (findEngineKey != null) {
                        return findEngineKey;
                    }
                }
            }
        }
        return null;
    }
}
