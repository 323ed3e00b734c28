/*
 * Binder that gives its holder the FieldSet it was built with.
 */
package unnamed;

import android.os.Binder;

public final class ServiceBinder extends Binder {

    public final FieldSet service;

    public ServiceBinder(FieldSet service) {
        this.service = service;
    }
}
