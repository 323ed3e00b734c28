/*
 * A permission that keeps a set of names, seeded with the permission's own name. equals and
 * hashCode compare only that set, and getActions prints it. implies holds for another instance of
 * this class when the names match or this set holds every name of the other.
 */
package unnamed;

import java.security.Permission;
import java.util.HashSet;

public final class NameSetPermission extends Permission {
    public final HashSet names;

    public NameSetPermission(String str) {
        super(str);
        HashSet hashSet = new HashSet();
        this.names = hashSet;
        hashSet.add(str);
    }

    @Override // java.security.Permission
    public final boolean equals(Object obj) {
        return (obj instanceof NameSetPermission) && this.names.equals(((NameSetPermission) obj).names);
    }

    @Override // java.security.Permission
    public final String getActions() {
        return this.names.toString();
    }

    @Override // java.security.Permission
    public final int hashCode() {
        return this.names.hashCode();
    }

    @Override // java.security.Permission
    public final boolean implies(Permission permission) {
        if (permission instanceof NameSetPermission) {
            NameSetPermission nameSetPermission = (NameSetPermission) permission;
            // E.g. a set {a, b} implies a permission whose set is {b}; any other Permission
            // subclass is never implied.
            if (getName().equals(nameSetPermission.getName()) || this.names.containsAll(nameSetPermission.names)) {
                return true;
            }
        }
        return false;
    }
}
