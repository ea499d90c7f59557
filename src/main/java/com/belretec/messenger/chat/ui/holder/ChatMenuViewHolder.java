/*
 * Renders one chat menu message and turns its response state into a list of option rows. bindViews
 * sets a Flexbox layout, fills the title, message and agent photo, and then calls setState with
 * the item's current state. bindPayload calls setState again when a payload carries a new
 * ChatMenuState, so an update changes the options without a full rebind. In pending and closed
 * states, option clicks reach onOptionSelect through OptionSelectListener or OptionSelectCallback.
 * onOptionSelect wraps the option id into a ChatMenuSubmission for the onSelect callback.
 */
package com.belretec.messenger.chat.ui.holder;

import com.google.android.flexbox.JustifyContent;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexDirection;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belretec.messenger.core.BaseAdapterItem;
import com.belretec.messenger.core.BindingFactory;
import com.belretec.messenger.core.ChatUpdate;
import com.belretec.messenger.core.ChatItem.ChatMenu;
import com.belretec.messenger.core.ChatItem.ChatMenu.ChatMenuState;
import com.belretec.messenger.core.ChatMenuBinding;
import com.belretec.messenger.core.ChatMenuContentBinding;
import com.belretec.messenger.core.ChatMenuOption;
import com.belretec.messenger.core.ChatMenuOptionItem;
import com.belretec.messenger.core.CollectionUtils;
import kotlin.NoWhenBranchMatchedException;
import com.belretec.messenger.core.LayoutIds;
import com.belretec.messenger.core.Logger;
import com.belretec.messenger.core.MultiTypeListAdapter;
import com.belretec.messenger.core.OneArgFunction;
import com.belretec.messenger.core.RecyclerPayloads;
import com.belretec.messenger.core.StringBuilderFactory;
import kotlin.Unit;
import com.belretec.messenger.core.RandomIds;
import com.belretec.messenger.core.ViewBindingHolder;
import androidx.viewbinding.ViewBinding;
import com.belretec.messenger.core.SearchViewUtils;
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChatMenuViewHolder extends BaseAdapterItem {
   /**
    * Passed to the agent photo view each time the holder binds.
    */
   private final String organizationName;
   /**
    * Receives every submission built by onOptionSelect.
    */
   private final OneArgFunction<ChatUpdate.ChatMenuSubmission, Unit> onSelect;
   /**
    * One adapter for the holder's lifetime; each setState call replaces its items instead of
    * creating a new adapter.
    */
   private final MultiTypeListAdapter<ChatMenuOption> adapter;
   /**
    * Fixed at construction, so the layout direction and item style do not change when options
    * change later.
    */
   private final boolean compact;
   private final BindingFactory<ChatMenuBinding> binder;

   public ChatMenuViewHolder(ChatMenu message, String organizationName, OneArgFunction<? super ChatUpdate.ChatMenuSubmission, Unit> onSelect) {
      super(message);
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(organizationName, "organizationName");
      Intrinsics.checkNotNullParameter(onSelect, "onSelect");
      this.organizationName = organizationName;
      // The cast lets the field hold the wildcard-typed function; onOptionSelect only ever passes
      // a ChatMenuSubmission to it.
      this.onSelect = (OneArgFunction<ChatUpdate.ChatMenuSubmission, Unit>) onSelect;
      this.adapter = new MultiTypeListAdapter<>();
      // Four options give true (column layout, compact items); five or more give false (row
      // layout).
      this.compact = (((ChatMenu)this.getItem()).getOptions().size() < 5);
      this.binder = BindFunction.INSTANCE;
   }

   /**
    * Does nothing and returns null when no binding exists yet; otherwise rebuilds the adapter
    * items for the state and returns the binding.
    */
   private final ChatMenuBinding setState(ChatMenuState state) {
      ChatMenuBinding binding = (ChatMenuBinding)this.getViewBinding();
      if (binding != null) {
         List items;
         // Pending: every option is shown and clickable through an OptionSelectListener bound to
         // this holder.
         if (state instanceof ChatMenuState.Pending) {
            List<ChatMenuOption> options = ((ChatMenu)this.getItem()).getOptions();
            ArrayList<ChatMenuOptionItem> pendingItems = new ArrayList<>(CollectionUtils.sizeOrDefault(options, 10));
            for (ChatMenuOption option : options) {
               pendingItems.add(new ChatMenuOptionItem(option, new OptionSelectListener(this), this.compact));
            }
            items = pendingItems;
         } else if (state instanceof ChatMenuState.Responded) {
            List<ChatMenuOption> options = ((ChatMenu)this.getItem()).getOptions();
            ArrayList<ChatMenuOptionItem> respondedItems = new ArrayList<>(CollectionUtils.sizeOrDefault(options, 10));
            for (ChatMenuOption option : options) {
               respondedItems.add(new ChatMenuOptionItem(option, null, this.compact));
            }
            items = respondedItems;
         } else if (state instanceof ChatMenuState.Locked) {
            // Only the option that was chosen stays visible
            ChatMenuOption chosen = null;
            // Linear search that stops at the first option whose id equals the chosen id; areEqual
            // also treats two null ids as equal.
            Iterator<ChatMenuOption> iterator = ((ChatMenu)this.getItem()).getOptions().iterator();
            while (iterator.hasNext()) {
               ChatMenuOption option = iterator.next();
               if (Intrinsics.areEqual(option.getId(), ((ChatMenuState.Locked)state).getChosenOptionId())) {
                  chosen = option;
                  break;
               }
            }

            if (chosen != null) {
               // The match is copied with Chosen status and has no listener, so the list shows
               // just that one row.
               items = CollectionUtils.listOf(new ChatMenuOptionItem(ChatMenuOption.withStatus(chosen, ChatMenuOption.Status.Chosen.INSTANCE), null, this.compact));
            } else {
               // With no matching id, the error is logged and the list is emptied rather than left
               // with stale rows.
               String text = StringBuilderFactory.create("Menu option with id ")
                       .append(((ChatMenuState.Locked)state).getChosenOptionId())
                       .append(" not found for ")
                       .append(state)
                       .toString();
               Logger.logError(text, null, 6);
               items = CollectionUtils.emptyList();
            }
         } else if (state instanceof ChatMenuState.Closed) {
            List<ChatMenuOption> options = ((ChatMenu)this.getItem()).getOptions();
            ArrayList<ChatMenuOptionItem> closedItems = new ArrayList<>(CollectionUtils.sizeOrDefault(options, 10));
            for (ChatMenuOption option : options) {
               // Closed: every option is marked Disabled but still carries an
               // OptionSelectCallback.
               closedItems.add(new ChatMenuOptionItem(ChatMenuOption.withStatus(option, ChatMenuOption.Status.Disabled.INSTANCE), new OptionSelectCallback(this), this.compact));
            }
            items = closedItems;
         } else {
            // Expired is the only other state accepted; any other subtype throws
            // NoWhenBranchMatchedException.
            if (!(state instanceof ChatMenuState.Expired)) {
               throw new NoWhenBranchMatchedException();
            }

            Logger.logError("ChatMenu received TerminalFailure state", null, 6);
            items = CollectionUtils.emptyList();
         }

         // Setting the adapter again on every call keeps the RecyclerView attached to this
         // holder's adapter after the view is reused.
         this.adapter.setItems(items);
         final RecyclerView recyclerView = binding.recyclerView;
         recyclerView.setAdapter(this.adapter);
         Context context = recyclerView.getContext();
         // Mirrors each child horizontally inside the list
         if (!(recyclerView.getLayoutManager() instanceof FlexboxLayoutManager)) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
               @Override
               public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
                  Intrinsics.checkNotNullParameter(child, "child");
                  // With a width of 1000, a child laid out from 0 to 200 is placed from 800 to 1000.
                  super.layoutDecoratedWithMargins(child, this.getWidth() - right, top, this.getWidth() - left, bottom);
               }
            });
         }
      }

      return binding;
   }

   /**
    * Static so that the two function references can call it with the holder as receiver. Each call
    * makes a fresh random id, so two taps on the same option give two distinct submissions with
    * the same menu id and option id.
    */
   public static final void onOptionSelect(ChatMenuViewHolder holder, String optionId) {
      ChatUpdate.ChatMenuSubmission event = new ChatUpdate.ChatMenuSubmission(RandomIds.newUuid("randomUUID().toString()"), ((ChatMenu)holder.getItem()).getMenuId(), optionId);
      holder.onSelect.invoke(event);
   }

   /**
    * Order matters: the layout manager is set before setState runs, so setState keeps it instead
    * of putting in its own linear manager.
    */
   @Override
   public final void bindViews(final ViewBinding binding) {
      Intrinsics.checkNotNullParameter(binding, "binding");
      // A column when compact, a row otherwise.
      final FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(((ChatMenuBinding)binding).getRoot().getContext(), this.compact ? FlexDirection.COLUMN : FlexDirection.ROW);
      // Items are packed toward the end edge and wrap onto new lines when they overflow.
      layoutManager.setJustifyContent(JustifyContent.FLEX_END);
      layoutManager.setFlexWrap(FlexWrap.WRAP);
      ((ChatMenuBinding)binding).recyclerView.setLayoutManager(layoutManager);
      ChatMenuContentBinding content = ((ChatMenuBinding)binding).content;
      TextView textView;
      String title;
      // With an empty message, the title (or an empty string if it is null) goes into the message
      // view, and the title view is left as it is.
      if (((ChatMenu)this.getItem()).getMessage().length() == 0) {
         textView = content.messageView;
         Intrinsics.checkNotNullExpressionValue(textView, "textViewMessage");
         title = ((ChatMenu)this.getItem()).getTitle();
         if (title == null) {
            title = "";
         }

         SearchViewUtils.setTextWithMimeType(textView, title, "text/html");
      } else {
         title = ((ChatMenu)this.getItem()).getTitle();
         boolean isEmpty;
         // Otherwise the title view is made visible and filled only for a non-null, non-empty
         // title; the message view always receives the message.
         if (title != null) {
            if (title.length() == 0) {
               isEmpty = true;
            } else {
               isEmpty = false;
            }

            if (!isEmpty) {
               View titleView = content.titleView;
               Intrinsics.checkNotNullExpressionValue(titleView, "textViewTitle");
               titleView.setVisibility(View.VISIBLE);
               textView = content.titleView;
               Intrinsics.checkNotNullExpressionValue(textView, "textViewTitle");
               String titleText = ((ChatMenu)this.getItem()).getTitle();
               if (titleText == null) {
                  titleText = "";
               }

               SearchViewUtils.setTextWithMimeType(textView, titleText, "text/html");
            }
         }

         textView = content.messageView;
         Intrinsics.checkNotNullExpressionValue(textView, "textViewMessage");
         SearchViewUtils.setTextWithMimeType(textView, ((ChatMenu)this.getItem()).getMessage(), "text/html");
      }

      AgentPhotoView agentPhoto = content.agentPhoto;
      // Resets to the default image before asking for the organization's photo, so a reused view
      // does not keep the previous photo.
      agentPhoto.showDefault();
      agentPhoto.setAgentPhotoUrlWithSize(this.organizationName, null, 10);
      // The avatar is shown or hidden per item, because views are reused between items.
      if (((ChatMenu)this.getItem()).isAvatarVisible()) {
         SearchViewUtils.show(agentPhoto);
      } else {
         SearchViewUtils.hide(agentPhoto, true);
      }

      // Last step, so the option list reflects the state stored on the item at bind time.
      this.setState(((ChatMenu)this.getItem()).getResponseState());
   }

   /**
    * After the base handling, only payloads that wrap a ChatMenuState are acted on; any other
    * payload leaves the options unchanged.
    */
   @Override
   public final void bindPayload(Object payload, View view) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      Intrinsics.checkNotNullParameter(view, "view");
      super.bindPayload(payload, view);
      if (payload instanceof RecyclerPayloads.Payload) {
         if (((RecyclerPayloads.Payload)payload).getValue() instanceof ChatMenuState) {
            this.setState((ChatMenuState)((RecyclerPayloads.Payload)payload).getValue());
         }
      }

   }

   /**
    * Returns the shared BindFunction that inflates this holder's binding from its view.
    */
   @Override
   public final OneArgFunction getBinder() {
      return (OneArgFunction)this.binder;
   }

   @Override
   public final int getLayoutId() {
      return LayoutIds.CHAT_MENU;
   }
}
