package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.graphics.Insets;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dranotix.dranotix.editor.NleCameraActivity;
import com.dranotix.dranotix.editor.PhotoEditorActivity;
import com.dranotix.dranotix.feed.NativeBottomNavView;
import com.dranotix.dranotix.live.LiveEarningsActivity;
import com.dranotix.dranotix.profile.ProfilePhotoActivity;
import com.dranotix.dranotix.profile.SetPasswordActivity;
import com.dranotix.dranotix.profile.SettingsActivity;
import com.dranotix.dranotix.sella.SellaPostActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// Shared callback object; kind selects which callback body runs against target.
public final class CallbackAdapter2 implements n45, ml3, hq2, p23, u63, s63, be2, gx2, v6, f22, OnApplyWindowInsetsListener, a45, ed2, p94 {

    /**
     * Selects the branch run in A, d, j, k and m. The other methods ignore it and always cast
     * target to one fixed type.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, because each branch casts it unchecked and a mismatch
     * throws ClassCastException.
     */
    public final Object target;

    // Always creates the pending-intent callback (kind 6).
    public CallbackAdapter2(final int ignored, final PendingIntent intent) {
        // The first argument is discarded, so this constructor can only build kind 6.
        this.kind = 6;
        this.target = intent;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        // Any kind not listed falls to the default branch, which assumes a SettingsActivity
        // target.
        switch (kind) {
            case 20: {
                ProfilePhotoActivity activity = (ProfilePhotoActivity) target;
                Insets bars = insets.getInsets(519);
                ScreenBinding binding = activity.binding;
                // With a null binding this branch never returns normally:
                // Intrinsics.throwUninitialized is called, and null is thrown if it returns.
                if (binding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                View header = (FrameLayout) binding.header;
                // Only the top inset goes on the header, which keeps its own left, right and
                // bottom padding. The bottom nav then takes just the bottom inset.
                header.setPadding(header.getPaddingLeft(), bars.top, header.getPaddingRight(), header.getPaddingBottom());
                ScreenBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                ((NativeBottomNavView) ((ScreenBinding) binding2.bottomBar).bottomNav).setPadding(0, 0, 0, bars.bottom);
                return insets;
            }
            case 25: {
                View navView = (NativeBottomNavView) target;
                // The bottom inset sets the bottom padding and the other three sides are zeroed.
                navView.setPadding(0, 0, 0, insets.getInsets(519).bottom);
                return insets;
            }
            case 28: {
                SetPasswordActivity activity = (SetPasswordActivity) target;
                WindowInsetsCompat impl = insets;
                Insets bars = impl.getInsets(519);
                Insets ime = impl.getInsets(8);
                PasswordBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                View root = (LinearLayout) binding.root;
                // The bottom padding is the larger of the two bottoms. For example, 48 and 300
                // give 300, so the root clears whichever is taller.
                root.setPadding(bars.left, bars.top, bars.right, Math.max(bars.bottom, ime.bottom));
                return insets;
            }
            default: {
                SettingsActivity activity = (SettingsActivity) target;
                Insets bars = insets.getInsets(519);
                SettingsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                View root = binding.root;
                root.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return insets;
            }
        }
    }

    @Override
    public void a(final js3 player, final u43 controller) {
        ((du0) target).accept(player);
    }

    @Override
    public void b(final Object listener) {
        n23 owner = (n23) target;
        ((gr3) listener).G(((as3) owner.p.b).B);
    }

    @Override
    public void c(final Object result) {
        ((hw2) target).b(result);
    }

    @Override
    public void d(final h23 controller) {
        // Kind 4 applies a connection result. Kinds 5, 6 and the default only change state while
        // controller.X() is true.
        switch (kind) {
            case 4: {
                qt0 state = (qt0) target;
                dp4 token = controller.e;
                b13 instance = controller.a;
                // A second connection result is not applied. instance.a() is called and the stored
                // state is left as it was.
                if (controller.E != null) {
                    n86.d("MCImplBase",
                            "Cannot be notified about the connection result many times. Probably a bug or malicious app.");
                    instance.a();
                } else {
                    xb2 session = state.c;
                    vf2 buttons = state.n;
                    Bundle extras = state.i;
                    controller.E = session;
                    controller.r = state.d;
                    controller.w = state.e;
                    // z is derived from f and g first, because u and v are built from it.
                    er3 commands = controller.z = h23.X0(controller.x = state.f, controller.y = state.g);
                    vf2 layout = controller.s = state.k;
                    // u must exist before v, since v is computed from it.
                    controller.v = h23.t1(controller.u = h23.u1(controller.t = state.l, layout, controller.w, commands, extras),
                            controller.s, extras, controller.w, controller.z);
                    lz1 builder = new lz1(4, 10);
                    // Only buttons whose command has a == 0 are registered, keyed by that
                    // command's b.
                    for (int index = 0; index < buttons.size(); index++) {
                        bo0 button = (bo0) buttons.get(index);
                        io4 command = button.a;
                        if (command != null && command.a == 0) {
                            builder.O(command.b, button);
                        }
                    }
                    builder.l(true);
                    controller.q = state.j;
                    MediaSession.Token platformToken = state.m;
                    // Falls back to the token from controller.e. If both are null, no
                    // MediaController is created.
                    if (platformToken == null) {
                        platformToken = token.a.i();
                    }
                    if (platformToken != null) {
                        controller.F = new MediaController(controller.d, platformToken);
                    }
                    // If linking to death fails, instance.a() runs and n, J and X() are skipped.
                    try {
                        state.c.asBinder().linkToDeath(controller.g, 0);
                    } catch (RemoteException e) {
                        instance.a();
                        return;
                    }
                    controller.n = new dp4(token.a.a(), state.a, state.b, token.a.g(), state.c, state.h, platformToken);
                    controller.J = extras;
                    instance.X();
                }
                return;
            }
            case 5: {
                wo4 info = (wo4) target;
                if (controller.X() && controller.k.isEmpty()) {
                    wo4 current = controller.q.c;
                    // q is replaced only when k is empty, the new c is strictly greater and u73.a
                    // accepts. Older or equal updates are dropped.
                    if (current.c < info.c && u73.a(info, current)) {
                        controller.q = controller.q.j(info);
                    }
                }
                return;
            }
            case 6: {
                PendingIntent intent = (PendingIntent) target;
                // An equal intent is a no-op, so the looper check runs only on a change.
                if (controller.X() && !Objects.equals(controller.r, intent)) {
                    controller.r = intent;
                    b13 instance = controller.a;
                    Preconditions2.checkState(Looper.myLooper() == instance.n0.getLooper());
                }
                return;
            }
            default: {
                Bundle bundle = (Bundle) target;
                if (controller.X()) {
                    r84 oldCommands = controller.u;
                    r84 oldLayout = controller.v;
                    controller.J = bundle;
                    // J is set first because v is rebuilt from it, and u is built before v.
                    controller.v = h23.t1(controller.u = h23.u1(controller.t, controller.s, controller.w, controller.z, bundle),
                            controller.s, controller.J, controller.w, controller.z);
                    boolean unchanged = controller.u.equals(oldCommands);
                    controller.v.equals(oldLayout);
                    b13 instance = controller.a;
                    Preconditions2.checkState(Looper.myLooper() == instance.n0.getLooper());
                    z03 listener = instance.m0;
                    // listener.m() fires only when the rebuilt commands differ from the old ones.
                    if (!unchanged) {
                        listener.m();
                    }
                }
                return;
            }
        }
    }

    @Override
    public void e() {
        ri4 wrapper = (ri4) target;
        // c() runs under wrapper.b even when d is null. That case is only logged.
        synchronized (wrapper.b) {
            if (wrapper.d == null) {
                Logger.w("ScreenFlashWrapper", "apply: pendingListener is null!");
            }
            wrapper.c();
        }
    }

    @Override
    public void f(final ce2 image) {
        bb3 owner = (bb3) target;
        // Z is incremented under X's lock, while f runs outside it.
        synchronized (owner.X) {
            owner.Z++;
        }
        owner.f(image);
    }

    @Override
    public void g(final oo value) {
        ((t64) target).u = value;
    }

    @Override
    public void h(final long timeUs, final xn3 data) {
        g37.a(timeUs, data, ((ak4) target).c);
    }

    @Override
    public Object j(final x33 session, final u43 controller, final int seq) {
        // Kinds 8 and 9 delegate to session. Any other kind treats target as an s63 task.
        switch (kind) {
            case 8:
                return session.n(controller, (vf2) target);
            case 9:
                return session.r(controller, (o33) target);
            default: {
                s63 task = (s63) target;
                re2 result = re2.Y;
                // The task is skipped when session.k() is true. re2.Y is returned either way.
                if (!session.k()) {
                    task.a(session.t, controller);
                    w63.k1(session, controller, seq, new yo4(0));
                }
                return result;
            }
        }
    }

    @Override
    public void k() {
        switch (kind) {
            case 0: {
                LiveEarningsActivity activity = (LiveEarningsActivity) target;
                MultiActionCallback callback = new MultiActionCallback(19, activity);
                Executors2.executor.execute(new RunnableAdapter(22, callback));
                return;
            }
            case 12: {
                SearchBarStore store = (SearchBarStore) target;
                store.loadProfiles(store.query);
                return;
            }
            case 13: {
                MeetupFeedFragment fragment = (MeetupFeedFragment) target;
                // While a load is running, a refresh only stops the spinner instead of starting a
                // second load.
                if (fragment.isLoading) {
                    FeedBinding binding = fragment.binding;
                    binding.swipeRefresh.setRefreshing(false);
                } else {
                    fragment.loadFeed(fragment.filter);
                }
                return;
            }
            default:
                ((SellaBrowseFragment) target).loadListings();
                return;
        }
    }

    @Override
    public void m(final Object result) {
        switch (kind) {
            case 16: {
                NleCameraActivity activity = (NleCameraActivity) target;
                Map map = (Map) result;
                // Any value other than Boolean.TRUE, including a missing entry, counts as a denial
                // and closes the screen.
                if (Intrinsics.areEqual(map.get("android.permission.CAMERA"), Boolean.TRUE)) {
                    activity.startCamera();
                } else {
                    Toast.makeText(activity, "Camera permission is needed to record", Toast.LENGTH_LONG).show();
                    activity.finish();
                }
                return;
            }
            case 19: {
                PhotoEditorActivity activity = (PhotoEditorActivity) target;
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();
                String draftId;
                if (data != null) {
                    draftId = data.getStringExtra("draft_id");
                } else {
                    draftId = null;
                }
                // The editor is reopened on the draft only for result code -1 with a draft_id
                // present. Otherwise nothing changes.
                if (activityResult.getResultCode() == -1 && draftId != null) {
                    Intent intent = new Intent(activity, PhotoEditorActivity.class)
                            .putExtra("draft_id", draftId);
                    activity.startActivity(intent);
                    activity.finish();
                }
                return;
            }
            default: {
                SellaPostActivity activity = (SellaPostActivity) target;
                ArrayList photos = activity.photos;
                List picked = (List) result;
                // An empty pick keeps the current photos. Otherwise they are replaced by
                // ListUtils.take applied to the pick with 6.
                if (!((Collection) picked).isEmpty()) {
                    photos.clear();
                    photos.addAll((Collection) ListUtils.take((Iterable) picked, 6));
                    activity.renderPhotos();
                }
                return;
            }
        }
    }

    @Override
    public Object o(final Object key, final Object values) {
        rd3 owner = (rd3) target;
        List list = (List) values;
        fx2 source = owner.o0;
        // The key and o0 go into a MappingCallback, which mk7.a applies to the list.
        return mk7.a(new MappingCallback(17, source, key), list);
    }

    @Override
    public void p(final uy1 event) {
        ((pi) ((fy) target).m0).p(event);
    }

    public CallbackAdapter2(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
}
