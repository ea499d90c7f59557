/*
 * Renders one received chat message row: title, body text, a nested list of link previews, agent
 * avatar and timestamp. bind reads the ChatItem.ReceivedMessage through getItem and writes into
 * the DixaItemMessageReceivedBinding that ReceivedMessageBindingFunction builds from the
 * getLayoutRes layout. Each bind sets visibility both ways and resets the nested list's
 * decorations, so a row bound again carries nothing over. Links become LinkPreviewItem entries in
 * an adapter this item owns, each given onLinkClick.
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
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;

import java.util.ArrayList;
import java.util.List;

public final class ReceivedLinkMessageItem extends BaseAdapterItem {
    /**
     * Optional spanned body. When non-null it is shown instead of the raw text, except when both
     * it and the raw text are empty.
     */
    private final SpannableString text;
    /**
     * Links to preview; each becomes one LinkPreviewItem on every bind.
     */
    private final List<Link> links;
    /**
     * Handed unchanged to every LinkPreviewItem.
     */
    private final OneArgFunction<String, Unit> onLinkClick;
    private final BindingFactory<DixaItemMessageReceivedBinding> bindingFactory;
    /**
     * Created once per item and reattached on each bind, so the list it holds is this item's
     * previews.
     */
    private final MultiTypeListAdapter<Link> linkAdapter;

    /**
     * Only receivedMessage and links are checked; text and onLinkClick are not.
     */
    public ReceivedLinkMessageItem(ChatItem.ReceivedMessage receivedMessage, SpannableString text, List<Link> links, OneArgFunction<? super String, Unit> onLinkClick) {
        super(receivedMessage);
        Intrinsics.checkNotNullParameter(receivedMessage, "receivedMessage");
        Intrinsics.checkNotNullParameter(links, "links");
        this.text = text;
        this.links = links;
        this.onLinkClick = (OneArgFunction<String, Unit>) onLinkClick;
        this.bindingFactory = ReceivedMessageBindingFunction.INSTANCE;
        this.linkAdapter = new MultiTypeListAdapter<>(null, 1, null);
    }

    @Override
    public final void bind(ViewBinding holder) {
        DixaItemMessageReceivedBinding binding = (DixaItemMessageReceivedBinding) holder;
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Holds 1 when the raw message text is empty, else 0; only the title fallback below reads
        // it.
        int isTextEmpty = ((ChatItem.ReceivedMessage) getItem()).getText().length() == 0 ? 1 : 0;
        // Fallback agent name for the avatar when the agent info or its name is null.
        String empty = "";
        // A reused row starts with its title view hidden; only a non-empty title below shows it.
        binding.textViewTitle.setVisibility(View.GONE);
        // Labelled so the title-in-message case can skip all other text handling. Example: raw
        // text "", text null and title "Hi" put "Hi" in the message view; a null title gives "".
        textBlock: {
            TextView textViewMessage;
            String messageText;
            // The title goes into the message view only when both the raw text and the spanned
            // text are empty. That path skips the rest of the text block, so the title view
            // stays hidden.
            if (isTextEmpty != 0) {
                CharSequence spannedText = text;
                if ((spannedText != null && spannedText.length() != 0 ? 0 : 1) != 0) {
                    // Without body text the title is shown in the message view
                    textViewMessage = binding.textViewMessage;
                    Intrinsics.checkNotNullExpressionValue(textViewMessage, "textViewMessage");
                    messageText = ((ChatItem.ReceivedMessage) getItem()).getTitle();
                    if (messageText == null) {
                        messageText = "";
                    }
                    HtmlText.setFormattedText(textViewMessage, messageText, ((ChatItem.ReceivedMessage) getItem()).getContentType());
                    break textBlock;
                }
            }
            // Otherwise an empty or null title leaves the title view hidden. A non-empty title is
            // shown in its own view.
            String titleText = ((ChatItem.ReceivedMessage) getItem()).getTitle();
            // True only for a non-null, non-empty title. Example: raw text "Hello", text null and
            // title "Offer" show "Offer" in the title view and "Hello" in the message view.
            if ((titleText != null && titleText.length() != 0 ? 0 : 1) == 0) {
                View textViewTitleView = binding.textViewTitle;
                Intrinsics.checkNotNullExpressionValue(textViewTitleView, "textViewTitle");
                textViewTitleView.setVisibility(View.VISIBLE);
                TextView textViewTitle = binding.textViewTitle;
                Intrinsics.checkNotNullExpressionValue(textViewTitle, "textViewTitle");
                String title = ((ChatItem.ReceivedMessage) getItem()).getTitle();
                HtmlText.setFormattedText(textViewTitle, title == null ? "" : title, ((ChatItem.ReceivedMessage) getItem()).getContentType());
            }
            // A non-null spanned text wins over the raw text, even when the raw text is non-empty.
            if (text != null) {
                TextView messageView = binding.textViewMessage;
                Intrinsics.checkNotNullExpressionValue(messageView, "textViewMessage");
                SpannableString spannable = text;
                Intrinsics.checkNotNullParameter(messageView, "<this>");
                Intrinsics.checkNotNullParameter(spannable, "text");
                // Auto-link detection is cleared before setText because TextView applies it during
                // setText. Links then come only from spans in the text, and LinkMovementMethod
                // makes those spans respond to taps.
                messageView.setAutoLinkMask(0);
                messageView.setText(spannable);
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                textViewMessage = binding.textViewMessage;
                Intrinsics.checkNotNullExpressionValue(textViewMessage, "textViewMessage");
                messageText = ((ChatItem.ReceivedMessage) getItem()).getText();
                HtmlText.setFormattedText(textViewMessage, messageText, ((ChatItem.ReceivedMessage) getItem()).getContentType());
            }
        }
        LinearLayoutCompat linkPreviewRoot = binding.includeLinkPreview.getRoot();
        Intrinsics.checkNotNullExpressionValue(linkPreviewRoot, "includeLinkPreview.root");
        // Visibility follows whether links has any element.
        HtmlText.setVisible(linkPreviewRoot, !this.links.isEmpty());
        RecyclerView recyclerView = binding.includeLinkPreview.recyclerView;
        // The adapter and a new vertical, non-reversed LinearLayoutManager are set on every bind,
        // replacing whatever the view held before.
        recyclerView.setAdapter(this.linkAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(binding.includeLinkPreview.getRoot().getContext(), DividerItemDecoration.VERTICAL);
        // The divider colour is resolved from Palette.dividerColor through the binding on each
        // bind.
        itemDecoration.setDrawable(new ColorDrawable(FormStrings.getColor(binding, Palette.dividerColor)));
        // Every existing decoration is removed before the new divider is added; without this,
        // binding the same view three times would stack three dividers.
        while (binding.includeLinkPreview.recyclerView.getItemDecorationCount() > 0) {
            binding.includeLinkPreview.recyclerView.removeItemDecorationAt(0);
        }
        binding.includeLinkPreview.recyclerView.addItemDecoration(itemDecoration);
        androidx.recyclerview.widget.ListAdapter adapter = this.linkAdapter;
        Iterable linkList = this.links;
        // One preview item per link, in link order; the list is presized from links.
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(linkList, 10));
        for (Link link : (Iterable<Link>) linkList) {
            list.add(new LinkPreviewItem(link, this.onLinkClick));
        }
        // A new list on every bind; ListAdapter diffs it against the list it held before.
        adapter.submitList(list);
        if (((ChatItem.ReceivedMessage) getItem()).isAvatarVisible()) {
            // The default photo is set first. Missing agent info gives an empty name and a
            // null photo URL.
            binding.imageViewAgentPhoto.showDefault();
            AgentPhotoView agentPhoto = binding.imageViewAgentPhoto;
            ParticipantInfo agentInfo = ((ChatItem.ReceivedMessage) getItem()).getAgentInfo();
            String avatarUrl;
            // Despite its name, avatarUrl holds the agent's name, which becomes the first argument
            // below; the photo URL goes second.
            if (agentInfo != null) {
                avatarUrl = agentInfo.getName();
            } else {
                avatarUrl = null;
            }
            String primaryUrl = avatarUrl != null ? avatarUrl : empty;
            String nullUrl = null;
            ParticipantInfo agentInfo2 = ((ChatItem.ReceivedMessage) getItem()).getAgentInfo();
            agentPhoto.setAgentPhotoUrlWithSize(primaryUrl, agentInfo2 != null ? agentInfo2.getAvatarUrl() : nullUrl, 10);
            AgentPhotoView imageViewAgentPhoto = binding.imageViewAgentPhoto;
            Intrinsics.checkNotNullExpressionValue(imageViewAgentPhoto, "imageViewAgentPhoto");
            HtmlText.show(imageViewAgentPhoto);
        } else {
            AgentPhotoView agentPhoto = binding.imageViewAgentPhoto;
            Intrinsics.checkNotNullExpressionValue(agentPhoto, "imageViewAgentPhoto");
            HtmlText.hide(agentPhoto, true);
        }
        // Timestamp text is computed only when the timestamp is shown, using AvatarAware's default
        // implementation and the row's context.
        if (!((ChatItem.ReceivedMessage) getItem()).isTimestampVisible()) {
            TextView timestamp = binding.textViewTimeStamp;
            Intrinsics.checkNotNullExpressionValue(timestamp, "textViewTimeStamp");
            HtmlText.hide(timestamp, false);
        } else {
            TextView timestamp = binding.textViewTimeStamp;
            ChatItem.ReceivedMessage textMessage = (ChatItem.ReceivedMessage) getItem();
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
            textMessage.getClass();
            timestamp.setText(AvatarAware.DefaultImpls.getTimestampText(textMessage, context));
            TextView timestampView = binding.textViewTimeStamp;
            Intrinsics.checkNotNullExpressionValue(timestampView, "textViewTimeStamp");
            HtmlText.show(timestampView);
        }
    }

    @Override
    public final OneArgFunction getBindingFactory() {
        return (OneArgFunction) bindingFactory;
    }

    @Override
    public final int getLayoutRes() {
        return LayoutIds.dixa_item_message_received;
    }
}
