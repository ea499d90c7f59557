/*
 * List item that binds a received system chat message into its view binding. bind decides where
 * the title and text go and fills a link preview list from the links passed in. It also shows or
 * hides the avatar and the timestamp according to flags on the message. The link adapter is
 * created once per item and reused on each bind. The layout manager is replaced every time, and a
 * divider is added only to a RecyclerView that has no decoration yet.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;

import java.util.ArrayList;
import java.util.List;

public final class SystemMessageItem extends BaseAdapterItem {
    /**
     * Factory returned by getBindingFactory to build this item's view binding.
     */
    private final KFunction<DixaItemMessageReceivedSystemBinding> bindingFactory;
    private final String organizationName;
    /**
     * Text with spans; whenever it is non-null it is shown in place of the message's plain text.
     */
    private final SpannableString messageText;
    private final List<Link> links;
    /**
     * Single adapter for link previews, reused across every bind of this item.
     */
    private final MultiTypeListAdapter<Link> linkAdapter;
    private final Function1<String, Unit> onLinkClick;

    public SystemMessageItem(ChatItem.SystemReceivedMessage receivedMessage, String organizationName, SpannableString spannableString, List<Link> links, Function1<? super String, Unit> onLinkClick) {
        super(receivedMessage);
        Intrinsics.checkNotNullParameter(receivedMessage, "receivedMessage");
        Intrinsics.checkNotNullParameter(organizationName, "organizationName");
        Intrinsics.checkNotNullParameter(links, "links");
        this.organizationName = organizationName;
        this.messageText = spannableString;
        this.links = links;
        this.onLinkClick = (Function1<String, Unit>) onLinkClick;
        this.bindingFactory = SystemMessageBinder.INSTANCE;
        this.linkAdapter = new MultiTypeListAdapter<>(null, 1, null);
    }

    @Override
    public final Function1 getBindingFactory() {
        return (Function1) this.bindingFactory;
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.dixa_item_message_received_system;
    }

    @Override
    public final void bind(ViewBinding viewBinding) {
        DixaItemMessageReceivedSystemBinding binding = (DixaItemMessageReceivedSystemBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        // z is true when the message's plain text is empty, and it is combined with messageText
        // below.
        boolean z = ((ChatItem.SystemReceivedMessage) getItem()).getText().length() == 0;
        String str = "";
        // The title view is hidden at the start of every bind, so a recycled view does not keep a
        // title from an earlier message.
        binding.textViewTitle.setVisibility(View.GONE);
        // This branch needs both the plain text and messageText to be empty. For example, text ""
        // with a null messageText takes it.
        if (z && (this.messageText == null || this.messageText.length() == 0)) {
            // no message body: the title is shown in the message view
            TextView textView = binding.textViewMessage;
            Intrinsics.checkNotNullExpressionValue(textView, "textViewMessage");
            String title = ((ChatItem.SystemReceivedMessage) getItem()).getTitle();
            // A null title falls back to the empty string already in str.
            if (title != null) {
                str = title;
            }
            SearchViewUtils.setText(textView, str, ((ChatItem.SystemReceivedMessage) getItem()).getContentType());
        } else {
            String title = ((ChatItem.SystemReceivedMessage) getItem()).getTitle();
            // The title view is shown only for a non-empty title; otherwise it stays hidden.
            if (title != null && title.length() != 0) {
                View titleView = binding.textViewTitle;
                Intrinsics.checkNotNullExpressionValue(titleView, "textViewTitle");
                titleView.setVisibility(View.VISIBLE);
                TextView titleTextView = binding.textViewTitle;
                Intrinsics.checkNotNullExpressionValue(titleTextView, "textViewTitle");
                String currentTitle = ((ChatItem.SystemReceivedMessage) getItem()).getTitle();
                if (currentTitle != null) {
                    str = currentTitle;
                }
                SearchViewUtils.setText(titleTextView, str, ((ChatItem.SystemReceivedMessage) getItem()).getContentType());
            }
            // A non-null messageText is used even when it is empty and the plain text is not, so
            // text "hi" with an empty messageText shows nothing.
            if (this.messageText != null) {
                TextView textView = binding.textViewMessage;
                Intrinsics.checkNotNullExpressionValue(textView, "textViewMessage");
                SpannableString messageText = this.messageText;
                Intrinsics.checkNotNullParameter(textView, "<this>");
                Intrinsics.checkNotNullParameter(messageText, "text");
                // Auto-linking is turned off so it does not replace the spans in messageText, and
                // LinkMovementMethod lets those spans respond to taps.
                textView.setAutoLinkMask(0);
                textView.setText(messageText);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                TextView textView2 = binding.textViewMessage;
                Intrinsics.checkNotNullExpressionValue(textView2, "textViewMessage");
                // With no messageText, the message's plain text is shown instead.
                String text = ((ChatItem.SystemReceivedMessage) getItem()).getText();
                SearchViewUtils.setText(textView2, text, ((ChatItem.SystemReceivedMessage) getItem()).getContentType());
            }
        }
        LinearLayoutCompat linearLayoutCompat = binding.includeLinkPreview.getRoot();
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "includeLinkPreview.root");
        // The preview container is visible only when links is non-empty. The list is still bound
        // when it is empty, so submitList clears any earlier rows.
        SearchViewUtils.setVisible(linearLayoutCompat, !this.links.isEmpty());
        RecyclerView recyclerView = binding.includeLinkPreview.recyclerView;
        recyclerView.setAdapter(this.linkAdapter);
        // A new vertical layout manager is set on every bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        // This guard keeps repeated binds of the same view from stacking another divider each
        // time.
        if (recyclerView.getItemDecorationCount() == 0) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.includeLinkPreview.getRoot().getContext(), DividerItemDecoration.VERTICAL);
            // The divider colour comes from the divider palette entry, resolved against the
            // binding.
            dividerItemDecoration.setDrawable(new ColorDrawable(FormStrings.getColor(binding, Palette.divider)));
            binding.includeLinkPreview.recyclerView.addItemDecoration(dividerItemDecoration);
        }
        ListAdapter adapter = this.linkAdapter;
        List<Link> list = this.links;
        // Each link becomes a LinkPreviewItem with the same onLinkClick, and the list is sized to
        // links.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Link link : list) {
            arrayList.add(new LinkPreviewItem(link, this.onLinkClick));
        }
        adapter.submitList(arrayList);
        if (((ChatItem.SystemReceivedMessage) getItem()).isAvatarVisible()) {
            binding.imageViewSystemPhoto.reset();
            binding.imageViewSystemPhoto.setAgent(this.organizationName, null, 10);
            AgentPhotoView agentPhotoView = binding.imageViewSystemPhoto;
            Intrinsics.checkNotNullExpressionValue(agentPhotoView, "imageViewSystemPhoto");
            SearchViewUtils.show(agentPhotoView);
        } else {
            AgentPhotoView agentPhotoView2 = binding.imageViewSystemPhoto;
            Intrinsics.checkNotNullExpressionValue(agentPhotoView2, "imageViewSystemPhoto");
            SearchViewUtils.hide(agentPhotoView2, false);
        }
        // When the timestamp is not wanted it is hidden and bind returns early, so the lines below
        // run only for a visible timestamp.
        if (!((ChatItem.SystemReceivedMessage) getItem()).isTimestampVisible()) {
            TextView textView3 = binding.textViewTimeStamp;
            Intrinsics.checkNotNullExpressionValue(textView3, "textViewTimeStamp");
            SearchViewUtils.hide(textView3, false);
            return;
        }
        TextView textView4 = binding.textViewTimeStamp;
        ChatItem.SystemReceivedMessage item = (ChatItem.SystemReceivedMessage) getItem();
        Context context2 = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "binding.root.context");
        item.getClass();
        Intrinsics.checkNotNullParameter(context2, "context");
        // The timestamp text is built from the item and the root view's context.
        textView4.setText(AvatarAware.INSTANCE.formatTimestamp(item, context2));
        TextView textView5 = binding.textViewTimeStamp;
        Intrinsics.checkNotNullExpressionValue(textView5, "textViewTimeStamp");
        SearchViewUtils.show(textView5);
    }
}
