/*
 * One RecyclerView adapter serves three lists, and the constructor used sets mode: blocked users
 * (0), settings entries (1) or suggested people (2). The four Object fields change meaning with
 * the mode and are cast back on each use, so a field is valid only under the mode that filled it.
 * getItemCount, onCreateViewHolder and onBindViewHolder each switch on mode. setBlocked serves
 * mode 0, canShowItem serves mode 1 and getVisibleItems serves mode 2. Row click listeners receive
 * this adapter, so taps can reach its sets.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class MultiTypeListAdapter2 extends RecyclerView.Adapter {
   // 0: blocked users, 1: settings entries, 2: suggested people
   public final int mode;
   /**
    * Mode 0: the first callback. Mode 1: the titles array, whose length is the row count. Mode 2:
    * the profile event handler.
    */
   public final Object primary;
   /**
    * Mode 0: the second callback. Mode 1: a subtitle array as long as the titles. Mode 2: the
    * handles that getVisibleItems hides.
    */
   public final Object secondary;
   /**
    * Mode 0: the FollowerEntry rows. Mode 1: icon drawables indexed like the titles. Mode 2: every
    * SuggestedPerson, including hidden ones.
    */
   public final Object items;
   /**
    * Mode 0: user IDs whose row shows progress in place of the Unblock button. Mode 1: the
    * PopupHost. Mode 2: the handles shown as "Following".
    */
   public final Object state;

   public MultiTypeListAdapter2(BlockListCallback firstCallback, BlockListCallback secondCallback) {
      super();
      this.mode = 0;
      this.primary = firstCallback;
      this.secondary = secondCallback;
      this.items = new ArrayList();
      this.state = new LinkedHashSet();
   }

   public MultiTypeListAdapter2(PopupHost popupHost, String[] strings, Drawable[] drawables) {
      super();
      this.mode = 1;
      this.state = popupHost;
      this.primary = strings;
      // Every subtitle starts as null, so each row's subtitle view stays hidden until a slot is
      // given a string.
      this.secondary = new String[strings.length];
      // drawables must hold at least strings.length entries, because binding indexes it by the
      // same position as the titles.
      this.items = drawables;
   }

   public MultiTypeListAdapter2(ProfileEventHandler profileBlockedFragment) {
      super();
      this.mode = 2;
      this.primary = profileBlockedFragment;
      this.items = new ArrayList();
      this.state = new LinkedHashSet();
      this.secondary = new LinkedHashSet();
   }

   @Override
   public final int getItemCount() {
      switch (this.mode) {
         case 0: return ((ArrayList)this.items).size();
         case 1: return ((String[])this.primary).length;
         // Mode 2 counts only rows left after filtering, and the filtered list is rebuilt on every
         // call.
         default: return this.getVisibleItems().size();
      }
   }

   @Override
   public long getItemId(int position) {
      switch (this.mode) {
         // Mode 1 uses the position itself as the item ID; the other modes keep the adapter
         // default.
         case 1: return (long)position;
         default: return super.getItemId(position);
      }
   }

   @Override
   public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (this.mode) {
         case 0: {
            return new BlockedUserViewHolder(this, PersonActionRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
         }
         case 1: {
            PopupHost host = (PopupHost)this.state;
            View view = LayoutInflater.from(host.getContext()).inflate(R.layout.exo_styled_settings_list_item, parent, false);
            return new PlaybackItemViewHolder(host, view);
         }
         default: {
            // Each required child is looked up by ID. i keeps the last ID tried, so the error
            // below can name the child that is missing.
            View view1 = DrawableFactory.inflate(parent, R.layout.item_suggested_person_row, parent, false);
            int i = R.id.rowAvatar;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view1, i);
            if (imageView != null) {
               i = R.id.rowDismiss;
               ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(view1, i);
               if (imageButton != null) {
                  i = R.id.rowFollowBtn;
                  TextView textView = (TextView)ViewBindings.findChildViewById(view1, i);
                  if (textView != null) {
                     i = R.id.rowFollowers;
                     TextView textView1 = (TextView)ViewBindings.findChildViewById(view1, i);
                     if (textView1 != null) {
                        i = R.id.rowHandle;
                        TextView textView2 = (TextView)ViewBindings.findChildViewById(view1, i);
                        if (textView2 != null) {
                           return new SuggestedPersonViewHolder(this, new SuggestedPersonRowBinding((LinearLayout)view1, imageView, imageButton, textView, textView1, textView2));
                        }
                     }
                  }
               }
            }
            // Reached only when a lookup returned null; the resource name built from i names the
            // view that the layout lacks.
            SwitchDispatcher.throwNullPointer(
               "Missing required view with ID: ".concat(view1.getResources().getResourceName(i))
            );
            return null;
         }
      }
   }

   @Override
   public final void onBindViewHolder(ViewHolder holder, int position) {
      int gone = View.GONE;
      switch (this.mode) {
         case 0: {
            BlockedUserViewHolder viewHolder = (BlockedUserViewHolder)holder;
            FollowerEntry post = (FollowerEntry)((ArrayList)this.items).get(position);
            MultiTypeListAdapter2 adapter = viewHolder.adapter;
            post.getClass();
            PersonActionRowBinding binding = viewHolder.binding;
            TextView other = binding.nameView;
            TextView burstLabel = binding.initialsView;
            ImageView burstCountBadge = binding.photoView;
            other.setText(post.displayName());
            binding.nameView.setTextSize(13.0F);
            TextView actionButton = binding.actionButton;
            actionButton.setTextSize(12.0F);
            binding.subtitleView.setVisibility(View.GONE);
            String string = post.photoThumbUrl;
            // A non-blank thumbnail URL shows the loaded photo and hides the initials; a null or
            // blank URL does the reverse.
            if (string != null && !Strings.isBlank(string)) {
               burstCountBadge.setVisibility(View.VISIBLE);
               burstLabel.setVisibility(View.GONE);
               ImageLoader2 defaultImageLoader = ImageLoaders.imageLoader(burstCountBadge.getContext());
               ImageRequestBuilder builder = new ImageRequestBuilder(burstCountBadge.getContext());
               builder.data = string;
               builder.target(burstCountBadge);
               builder.placeholder(R.drawable.bg_image_placeholder);
               String avatarPos = post.photoPos;
               // The photo is positioned by photoPos, or by "50% 50%" when that is null, and then
               // cropped to a circle.
               List list = ArrayUtils.listOf(
                  new BitmapTransformation[]{AvatarResolver.forPosition(avatarPos == null ? "50% 50%" : avatarPos), new CircleCropTransformation()}
               );
               builder.transformations = ResourceUtils.immutableList(list);
               defaultImageLoader.enqueue(builder.build());
            } else {
               burstCountBadge.setVisibility(View.GONE);
               burstLabel.setVisibility(View.VISIBLE);
               // Takes the first character of the name after a leading "@" is removed, in upper
               // case: "@ana" gives "A", and an empty result gives "?".
               String uppercase = Strings.take(1, Strings.removePrefix(post.displayName(), "@")).toUpperCase(Locale.ROOT);
               uppercase.getClass();
               String oneChar = uppercase.length() == 0 ? "?" : uppercase;
               burstLabel.setText(oneChar);
            }
            // While a user's ID is in state, the button turns INVISIBLE so it keeps its space, and
            // the progress bar shows in its place.
            boolean boolValue = ((LinkedHashSet)adapter.state).contains(post.userId);
            actionButton.setText("Unblock");
            actionButton.setVisibility(boolValue ? View.INVISIBLE : View.VISIBLE);
            binding.progressBar.setVisibility(boolValue ? View.VISIBLE : gone);
            // The listener keeps the in-progress flag read at bind time; setBlocked rebinds the
            // row, which gives the listener a fresh value.
            actionButton.setOnClickListener(new UnblockClickListener(adapter, post, boolValue, 0));
            binding.container.setOnClickListener(new ClickHandler3(3, adapter, post));
            return;
         }
         case 1: {
            PlaybackItemViewHolder viewHolder = (PlaybackItemViewHolder)holder;
            // Rows that canShowItem rejects get 0×0 layout params, which hides them without
            // removing them; -1 and -2 are Android's match-parent and wrap-content.
            if (this.canShowItem(position)) {
               viewHolder.itemView.setLayoutParams(new LayoutParamsEx(-1, -2));
            } else {
               viewHolder.itemView.setLayoutParams(new LayoutParamsEx(0, 0));
            }

            viewHolder.titleView.setText(((String[])this.primary)[position]);
            String str = ((String[])this.secondary)[position];
            // A null subtitle or a null icon hides its view. The visibility is set both ways
            // because recycled holders may carry state from another row.
            if (str == null) {
               viewHolder.subtitleView.setVisibility(View.GONE);
            } else {
               viewHolder.subtitleView.setVisibility(View.VISIBLE);
               viewHolder.subtitleView.setText(str);
            }

            Drawable d = ((Drawable[])this.items)[position];
            if (d == null) {
               viewHolder.iconView.setVisibility(View.GONE);
            } else {
               viewHolder.iconView.setVisibility(View.VISIBLE);
               viewHolder.iconView.setImageDrawable(d);
            }

            return;
         }
         default: {
            SuggestedPersonViewHolder viewHolder = (SuggestedPersonViewHolder)holder;
            SuggestedPerson suggestedPerson = (SuggestedPerson)this.getVisibleItems().get(position);
            suggestedPerson.getClass();
            SuggestedPersonRowBinding binding = viewHolder.binding;
            TextView textView = binding.handleView;
            ImageView imageView = binding.photoView;
            TextView hardcodedHeader = binding.followButton;
            String handle = suggestedPerson.handle;
            textView.setText("@".concat(handle));
            TextView other = binding.followersView;
            MultiTypeListAdapter2 adapter = viewHolder.adapter;
            int followerCount = suggestedPerson.followerCount;
            // Counts of 1000 or more are shown in thousands with one decimal, and a trailing ".0"
            // is dropped: 1500 gives "1.5k", 2000 gives "2k", and 999 stays "999". Locale.ROOT
            // keeps the decimal point as ".", so the suffix check matches.
            String s = followerCount >= 1000
               ? Strings.removeSuffix(String.format(Locale.ROOT, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(followerCount / 1000.0)}, 1)), ".0").concat("k")
               : String.valueOf(followerCount);
            other.setText(s + " followers");
            String humanValue = suggestedPerson.photoThumbUrl;
            if (humanValue != null) {
               if (!StringMatcher.startsWith(humanValue, "http://", false) && !StringMatcher.startsWith(humanValue, "https://", false)) {
                  humanValue = AppBackend.url().concat(humanValue);
               }
            } else {
               humanValue = null;
            }

            if (humanValue != null && !Strings.isBlank(humanValue)) {
               ImageLoader2 defaultImageLoader = ImageLoaders.imageLoader(imageView.getContext());
               ImageRequestBuilder builder = new ImageRequestBuilder(imageView.getContext());
               builder.data = humanValue;
               builder.target(imageView);
               builder.placeholder(R.drawable.bg_image_placeholder);
               String string = suggestedPerson.photoPos;
               List list = ArrayUtils.listOf(
                  new BitmapTransformation[]{AvatarResolver.forPosition(string), new CircleCropTransformation()}
               );
               builder.transformations = ResourceUtils.immutableList(list);
               defaultImageLoader.enqueue(builder.build());
            } else {
               // Without a usable URL, the fallback avatar is set directly, so a recycled row does
               // not keep another person's photo.
               imageView.setImageResource(R.drawable.bg_avatar_fallback);
            }

            // A handle found in state selects "Following" with the outline pill; otherwise the row
            // shows "Follow" with the gradient pill.
            boolean boolValue = ((LinkedHashSet)adapter.state).contains(handle);
            hardcodedHeader.setText(boolValue ? "Following" : "Follow");
            hardcodedHeader.setBackgroundResource(boolValue ? R.drawable.bg_pill_outline : R.drawable.bg_pill_gradient);
            hardcodedHeader.setOnClickListener(new ClickActionListener(adapter, suggestedPerson, viewHolder, 14));
            // The dismiss button and the row container use the same listener class, told apart by
            // the final argument, 0 or 1.
            binding.dismissButton.setOnClickListener(new SuggestedRowClickListener(adapter, suggestedPerson, 0));
            binding.container.setOnClickListener(new SuggestedRowClickListener(adapter, suggestedPerson, 1));
         }
      }
   }

   /**
    * Updates the in-progress set for mode 0, then refreshes only the first row whose userId
    * matches. No match means no notification. Example: IDs [7, 9] with userId 9 leave the scan at
    * index 1, so row 1 is rebound.
    */
   public void setBlocked(int userId, boolean blocked) {
      Set<Integer> set = (LinkedHashSet)this.state;
      if (blocked) {
         set.add(userId);
      } else {
         set.remove(userId);
      }

      ArrayList entries = (ArrayList)this.items;
      int size = entries.size();
      int index = 0;
      int i = 0;

      while (true) {
         if (i >= size) {
            index = -1;
            break;
         }

         Object entry = entries.get(i);
         i++;
         // index lags i by one after the increment above, so at the break it holds the matching
         // row's position.
         if (((FollowerEntry)entry).userId == userId) {
            break;
         }

         index++;
      }

      if (index >= 0) {
         this.notifyItemChanged(index);
      }
   }

   /**
    * With no player, no row is shown. Position 0 needs command 13, position 1 needs both 30 and
    * 29, and any later position is always shown.
    */
   public boolean canShowItem(int position) {
      PopupHost dialogFragment = (PopupHost)this.state;
      androidx.media3.common.Player player = dialogFragment.player;
      if (player != null) {
         if (position == 0) {
            return player.isCommandAvailable(13);
         }

         if (position != 1 || player.isCommandAvailable(30) && dialogFragment.player.isCommandAvailable(29)) {
            return true;
         }
      }
      return false;
   }

   /**
    * Returns a new list in the original order, leaving out every person whose handle is in
    * secondary. Bound positions refer to this list, so adding a handle moves the rows after it up.
    */
   public ArrayList getVisibleItems() {
      ArrayList suggestedPersons = (ArrayList)this.items;
      ArrayList arrayList = new ArrayList();

      for (Object p : suggestedPersons) {
         if (!((LinkedHashSet)this.secondary).contains(((SuggestedPerson)p).handle)) {
            arrayList.add(p);
         }
      }

      return arrayList;
   }
}
