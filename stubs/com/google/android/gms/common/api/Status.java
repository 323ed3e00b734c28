// Stand-in for com.google.android.gms.common.api.Status (Google Play services), which is not
// served here. Only the members the app calls.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

/**
 * The outcome of a Play services call: a status code (0 is success) and an optional message.
 */
public final class Status {
    private final int statusCode;
    private final String statusMessage;
    private final PendingIntent pendingIntent;

    /** connectionResult is accepted for the real signature and not kept. */
    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, Object connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", resolution=" + pendingIntent + ", message=" + statusMessage + "}";
    }
}
