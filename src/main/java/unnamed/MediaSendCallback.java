package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranotix.dranotix.chat.ChatThreadActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;

/**
 * Handles the send result for one message that was added locally under localId. The variant picks
 * the default error text and the analytics type. Apart from that, every case follows the same
 * path.
 */
public final class MediaSendCallback implements ResultCallback9 {
    public final int variant;
    public final ChatThreadActivity activity;
    public final long localId;
    public final Long replyToId;

    public MediaSendCallback(ChatThreadActivity chatThreadActivity, long localId, Long replyToId, int variant) {
        this.variant = variant;
        this.activity = chatThreadActivity;
        this.localId = localId;
        this.replyToId = replyToId;
    }

    @Override // unnamed.ResultCallback9
    public final Object invoke(Object obj) {
        int i = this.variant;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        ChatStartResult result = (ChatStartResult) obj;
        Long replyToId = this.replyToId;
        long localId = this.localId;
        ChatThreadActivity chatThreadActivity = this.activity;
        // Error text and analytics type by variant: 0 is voice note and "voice"; 1 is audio file
        // and "voice"; 2 is file and "document"; 3 is image and "sticker"; any other value is
        // video and "video".
        switch (i) {
            case 0:
                SimpleDateFormat format = ChatThreadActivity.M1;
                ChatStartResult res = result;
                Long serverId = res.d;
                // Unless res.a is true and a server id is present, this takes the failure path.
                // res.b, when it is set, replaces the default toast text.
                if (!res.a || serverId == null) {
                    MessageAdapter messageAdapter = chatThreadActivity.K0;
                    // If the adapter is still unset, this path ends in an exception and no toast
                    // is shown.
                    if (messageAdapter == null) {
                        Intrinsics.f("adapter");
                        throw null;
                    }
                    messageAdapter.y(localId);
                    String errorMessage = res.b;
                    if (errorMessage == null) {
                        errorMessage = "Couldn't send that voice note — try again.";
                    }
                    BiometricLoginHelper.showToast(chatThreadActivity, errorMessage);
                } else {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(chatThreadActivity);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "voice");
                    firebaseAnalytics.a("chat_send", bundle);
                    ExecutorService executor = FileStore3.a;
                    // The local id is passed to FileStore3.e together with the server id before
                    // the adapter is told about it.
                    FileStore3.e(chatThreadActivity, localId, serverId);
                    MessageAdapter messageAdapter2 = chatThreadActivity.K0;
                    if (messageAdapter2 == null) {
                        Intrinsics.f("adapter");
                        throw null;
                    }
                    messageAdapter2.w(localId, serverId);
                    // Q runs only when replyToId is non-null. c0(true) runs after every successful
                    // send.
                    if (replyToId != null) {
                        chatThreadActivity.Q();
                    }
                    chatThreadActivity.c0(true);
                }
                return kotlinUnit;
            case 1:
                SimpleDateFormat format2 = ChatThreadActivity.M1;
                ChatStartResult res2 = result;
                Long serverId2 = res2.d;
                if (!res2.a || serverId2 == null) {
                    MessageAdapter messageAdapter3 = chatThreadActivity.K0;
                    if (messageAdapter3 == null) {
                        Intrinsics.f("adapter");
                        throw null;
                    }
                    messageAdapter3.y(localId);
                    String errorMessage2 = res2.b;
                    if (errorMessage2 == null) {
                        errorMessage2 = "Couldn't send that audio file — try again.";
                    }
                    BiometricLoginHelper.showToast(chatThreadActivity, errorMessage2);
                } else {
                    FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(chatThreadActivity);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("type", "voice");
                    firebaseAnalytics2.a("chat_send", bundle2);
                    ExecutorService executor2 = FileStore3.a;
                    FileStore3.e(chatThreadActivity, localId, serverId2);
                    MessageAdapter messageAdapter4 = chatThreadActivity.K0;
                    if (messageAdapter4 == null) {
                        Intrinsics.f("adapter");
                        throw null;
                    }
                    messageAdapter4.w(localId, serverId2);
                    if (replyToId != null) {
                        chatThreadActivity.Q();
                    }
                    chatThreadActivity.c0(true);
                }
                return kotlinUnit;
            case 2:
                SimpleDateFormat format3 = ChatThreadActivity.M1;
                ChatStartResult res3 = result;
                Long serverId3 = res3.d;
                if (!res3.a || serverId3 == null) {
                    MessageAdapter messageAdapter5 = chatThreadActivity.K0;
                    if (messageAdapter5 == null) {
                        Intrinsics.f("adapter");
                        throw null;
                    }
                    messageAdapter5.y(localId);
                    String errorMessage3 = res3.b;
                    if (errorMessage3 == null) {
                        errorMessage3 = "Couldn't send that file — try again.";
                    }
                    BiometricLoginHelper.showToast(chatThreadActivity, errorMessage3);
                } else {
                    FirebaseAnalytics firebaseAnalytics3 = FirebaseAnalytics.getInstance(chatThreadActivity);
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("type", "document");
                    firebaseAnalytics3.a("chat_send", bundle3);
                    ExecutorService executor3 = FileStore3.a;
                    FileStore3.e(chatThreadActivity, localId, serverId3);
                    MessageAdapter messageAdapter6 = chatThreadActivity.K0;
                    if (messageAdapter6 == null) {
                        Intrinsics.f("adapter");
                        throw null;
                    }
                    messageAdapter6.w(localId, serverId3);
                    if (replyToId != null) {
                        chatThreadActivity.Q();
                    }
                    chatThreadActivity.c0(true);
                }
                return kotlinUnit;
            case 3:
                SimpleDateFormat format4 = ChatThreadActivity.M1;
                ChatStartResult res4 = result;
                Long serverId4 = res4.d;
                if (!res4.a || serverId4 == null) {
                    MessageAdapter messageAdapter7 = chatThreadActivity.K0;
                    if (messageAdapter7 == null) {
                        Intrinsics.f("adapter");
                        throw null;
                    }
                    messageAdapter7.y(localId);
                    String errorMessage4 = res4.b;
                    if (errorMessage4 == null) {
                        errorMessage4 = "Couldn't send that image — try again.";
                    }
                    BiometricLoginHelper.showToast(chatThreadActivity, errorMessage4);
                } else {
                    FirebaseAnalytics firebaseAnalytics4 = FirebaseAnalytics.getInstance(chatThreadActivity);
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("type", "sticker");
                    firebaseAnalytics4.a("chat_send", bundle4);
                    ExecutorService executor4 = FileStore3.a;
                    FileStore3.e(chatThreadActivity, localId, serverId4);
                    MessageAdapter messageAdapter8 = chatThreadActivity.K0;
                    if (messageAdapter8 == null) {
                        Intrinsics.f("adapter");
                        throw null;
                    }
                    messageAdapter8.w(localId, serverId4);
                    if (replyToId != null) {
                        chatThreadActivity.Q();
                    }
                    chatThreadActivity.c0(true);
                }
                return kotlinUnit;
            default:
                SimpleDateFormat format5 = ChatThreadActivity.M1;
                ChatStartResult res5 = result;
                Long serverId5 = res5.d;
                if (!res5.a || serverId5 == null) {
                    MessageAdapter messageAdapter9 = chatThreadActivity.K0;
                    if (messageAdapter9 == null) {
                        Intrinsics.f("adapter");
                        throw null;
                    }
                    messageAdapter9.y(localId);
                    String errorMessage5 = res5.b;
                    if (errorMessage5 == null) {
                        errorMessage5 = "Couldn't send that video — try again.";
                    }
                    BiometricLoginHelper.showToast(chatThreadActivity, errorMessage5);
                } else {
                    FirebaseAnalytics firebaseAnalytics5 = FirebaseAnalytics.getInstance(chatThreadActivity);
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("type", "video");
                    firebaseAnalytics5.a("chat_send", bundle5);
                    ExecutorService executor5 = FileStore3.a;
                    // Move the locally cached video to the server-assigned id.
                    File file = FileStore3.d(chatThreadActivity, localId);
                    if (file.exists()) {
                        try {
                            file.renameTo(FileStore3.d(chatThreadActivity, serverId5.longValue()));
                        } catch (Throwable unused) {
                        }
                    }
                    MessageAdapter messageAdapter10 = chatThreadActivity.K0;
                    if (messageAdapter10 == null) {
                        Intrinsics.f("adapter");
                        throw null;
                    }
                    messageAdapter10.w(localId, serverId5);
                    if (replyToId != null) {
                        chatThreadActivity.Q();
                    }
                    chatThreadActivity.c0(true);
                }
                return kotlinUnit;
        }
    }
}
