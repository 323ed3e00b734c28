package com.dranotix.dranotix.call;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ActiveCallId;
import unnamed.CallActionTask;
import unnamed.CallInfo;
import unnamed.LiveCallApi;
import unnamed.PhoneCall;

/**
 * The Decline button of a ringing call's notification: stops the ringing here and tells the
 * server the call is declined.
 */
public final class CallActionReceiver extends BroadcastReceiver {
    public static final String ACTION_DECLINE = "com.dranotix.dranotix.call.DECLINE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String callId = intent.getStringExtra("callId");
        if (!ACTION_DECLINE.equals(intent.getAction()) || callId == null) {
            return;
        }
        if (callId.equals(ActiveCallId.id)) {
            ActiveCallId.id = null;
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel("call_incoming", callId.hashCode());
        CallInfo current = PhoneCall.currentCall;
        if (current != null && callId.equals(current.id)) {
            // The server is told below, so the local end doesn't signal it again.
            PhoneCall.endCall("Declined", false, false);
        }
        PendingResult pending = goAsync();
        LiveCallApi.executor.execute(new CallActionTask(this, pending, callId));
    }
}
