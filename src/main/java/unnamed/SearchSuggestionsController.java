package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SearchSuggestionsController {
   public final EditText searchField;
   public final RecyclerView suggestionList;
   public final ChatApi dispatcher;
   public final Callback0 matcher;
   /** Set while a picked mention is written into the field, so the text watcher ignores that edit. */
   public boolean suppressWatcher;
   public final Handler handler;
   public final ItemAdapter adapter;
   public Runnable hideRunnable;
   public int requestId;
   /** Where the "@" of the mention being typed stands in the field, or -1. */
   public int mentionStart;

   /**
    * The matcher is kept as given (callers pass none). The dispatcher is always
    * ChatApi.INSTANCE.
    */
   public SearchSuggestionsController(
           EditText searchField, RecyclerView suggestionList, Callback0 matcher, int mask) {
      ChatApi defaultDispatcher = ChatApi.INSTANCE;
      Callback0 effectiveMatcher = matcher;

      this.searchField = searchField;
      this.suggestionList = suggestionList;
      this.dispatcher = defaultDispatcher;
      this.matcher = effectiveMatcher;
      Looper mainLooper = Looper.getMainLooper();
      // The Handler is bound to the main looper, so posted tasks run on the UI thread that owns
      // the views.
      this.handler = new Handler(mainLooper);
      MultiActionCallback callback = new MultiActionCallback(21, this);
      this.adapter = new ItemAdapter(callback);
      // -1 means no mention is being typed. hide resets it.
      this.mentionStart = -1;
      Context context = this.suggestionList.getContext();
      this.suggestionList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
      this.suggestionList.setAdapter(this.adapter);
      // The list stays hidden until showResults.
      this.suggestionList.setVisibility(View.GONE);
      this.searchField.addTextChangedListener(new TextWatcherHandler(7, this));
   }
   
   public final void hide() {
      this.mentionStart = -1;
      Runnable r = this.hideRunnable;
      if (r != null) {
         // This cancels any pending hide task. hideRunnable is not cleared, so a later call just
         // removes nothing.
         this.handler.removeCallbacks(r);
      }

      View view = this.suggestionList;
      if (view.getVisibility() != View.GONE) {
         view.setVisibility(View.GONE);
      }
   }
   
   public final void showResults(List items) {
      ItemAdapter adapter = this.adapter;
      adapter.getClass();
      // The items are replaced in place. The cast throws ClassCastException if adapter.items is
      // not an ArrayList.
      ArrayList adapterItems = (ArrayList) adapter.items;
      adapterItems.clear();
      adapterItems.addAll((Collection) items);
      adapter.notifyDataSetChanged();
      // mentionStart is not reset here.
      this.suggestionList.setVisibility(View.VISIBLE);
   }
}
