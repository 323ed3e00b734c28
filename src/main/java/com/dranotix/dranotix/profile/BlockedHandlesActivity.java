/*
 * Shows the accounts the user blocked, using a MultiTypeListAdapter2 built with two callbacks. The
 * first opens the entry's profile and the second asks before unblocking. The list is fetched on
 * FeedApi.executor, and its result reaches onLoaded as a List or as null on failure. onLoaded
 * hides the progress, then either shows the error or fills the adapter's items in place.
 */
package com.dranotix.dranotix.profile;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionClickListener2;
import unnamed.BaseActivity;
import unnamed.BlockListCallback;
import unnamed.BlockedBinding;
import unnamed.ClickHandler2;
import unnamed.DispatchTask9;
import unnamed.FeedApi;
import unnamed.FollowerEntry;
import unnamed.MultiTypeListAdapter2;

/** The people the user blocked; a row opens the profile, its button unblocks after a confirmation. */
public final class BlockedHandlesActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public BlockedBinding binding;
    public MultiTypeListAdapter2 adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BlockedBinding b = BlockedBinding.inflate(this);
        this.binding = b;
        b.backButton.setOnClickListener(new ClickHandler2(1, this));
        // The first callback handles a row tap and the second its unblock button. Both cast the
        // entry to FollowerEntry.
        this.adapter = new MultiTypeListAdapter2(new BlockListCallback() {
            @Override
            public Object invoke(Object entry) {
                openProfile((FollowerEntry) entry);
                return null;
            }
        }, new BlockListCallback() {
            @Override
            public Object invoke(Object entry) {
                confirmUnblock((FollowerEntry) entry);
                return null;
            }
        });
        b.list.setLayoutManager(new LinearLayoutManager(this));
        b.list.setAdapter(this.adapter);
        // The loaded value is passed to onLoaded untyped, where null stands for a failed load.
        FeedApi.executor.execute(new DispatchTask9(8, new unnamed.ResultCallback9() {
            @Override
            public Object invoke(Object value) {
                onLoaded((List) value);
                return null;
            }
        }));
    }

    /** Shows the list, or that it couldn't be loaded. */
    public final void onLoaded(List entries) {
        // The result can arrive after the screen started closing.
        if (isFinishing()) {
            return;
        }
        // The progress is hidden on both the failure and the success path.
        this.binding.progress.setVisibility(View.GONE);
        // Failure reuses emptyView for the error, separate from an empty but loaded list.
        if (entries == null) {
            this.binding.emptyView.setText("Couldn't load the list. Check your connection.");
            this.binding.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // The adapter's own list is changed in place, so notifyDataSetChanged alone refreshes the
        // rows.
        ArrayList items = (ArrayList) this.adapter.items;
        items.clear();
        items.addAll(entries);
        this.adapter.notifyDataSetChanged();
        // The empty text is set again before deciding visibility, because emptyView also carries
        // the error message.
        this.binding.emptyView.setText(R.string.bh_empty);
        this.binding.emptyView.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final void openProfile(FollowerEntry entry) {
        // An entry without a handle has no profile to open, so the tap does nothing.
        if (entry.handle != null) {
            startActivity(new Intent(this, ProfileActivity.class).putExtra("handle", entry.handle));
        }
    }

    /** Asks before unblocking; ActionClickListener2 0 sends it. */
    public final void confirmUnblock(FollowerEntry entry) {
        // Cancel has no listener, so it only closes the dialog. Only Unblock acts on the entry.
        new AlertDialog.Builder(this, R.style.DranoTixDialogTheme)
                .setMessage("Unblock " + entry.displayName() + "? They'll be able to find you and message you again.")
                .setPositiveButton("Unblock", new ActionClickListener2(0, this, entry))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
