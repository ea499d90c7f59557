/*
 * Chat list item for an image sent in a customer message. The constructor copies the delivery
 * state and the outgoing and compact flags from the wrapped item once. bindDetailedLayout clears
 * the image view, sizes it, loads the attachment with the session token and installs a click
 * listener. updatePayload swaps in a newer item from a payload and reinstalls the listener for
 * that item. Clicks go to the clickHandler given at construction.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Unit;

public final class SentImageItem extends DetailedMessageItem {
    /**
     * Called with the relevant item whenever the root view is clicked.
     */
    private final OneArgFunction<ChatItem, Unit> clickHandler;
    /**
     * Shared binder singleton that getDetailedBinder returns to turn an inflated view into a
     * DixaItemSentImageBinding.
     */
    private final CallableFunction<DixaItemSentImageBinding> bindingFactory2 = SentImageBinder.INSTANCE;
    private final DeliveryState status;
    private final ChatItem.CustomerMessageItem message;
    private final String sessionToken;
    private final boolean isOutgoing;
    private final boolean isCompact;

    public SentImageItem(ChatItem.CustomerMessageItem message, String sessionToken, OneArgFunction<? super ChatItem, Unit> clickHandler) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(sessionToken, "sessionToken");
        Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");
        this.message = message;
        this.sessionToken = sessionToken;
        this.clickHandler = (OneArgFunction<ChatItem, Unit>) clickHandler;
        // These three fields are final and read from getItem() here, so later payload updates
        // leave getStatus, isOutgoing and isStatusExpanded at their constructor values.
        this.status = ((ChatItem.CustomerMessageItem) getItem()).getDeliveryState();
        this.isOutgoing = ((ChatItem.CustomerMessageItem) getItem()).isOutgoing();
        this.isCompact = ((ChatItem.CustomerMessageItem) getItem()).isCompact();
    }

    /**
     * Static accessor that the anonymous click listeners use to reach the handler.
     */
    public static final OneArgFunction getClickHandler(SentImageItem sentImageItem) {
        return sentImageItem.clickHandler;
    }

    @Override
    public final OneArgFunction getDetailedBinder() {
        return (OneArgFunction) this.bindingFactory2;
    }

    @Override
    public final int getBindingLayoutId() {
        return LayoutIds.dixa_item_sent_image;
    }

    @Override
    public final boolean isOutgoing() {
        return this.isOutgoing;
    }

    @Override
    public final boolean isStatusExpanded() {
        // Returns the compact flag captured in the constructor.
        return this.isCompact;
    }

    public final ChatItem.CustomerMessageItem getMessage() {
        return this.message;
    }

    @Override
    public final void updatePayload(Object payload, View view) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(view, "view");
        super.updatePayload(payload, view);
        // Payloads of any other type get only the superclass handling.
        if (payload instanceof RecyclerPayloads.Payload) {
            final ChatItem item = (ChatItem) ((RecyclerPayloads.Payload) payload).getItem();
            if (item instanceof ChatItem.CustomerMessageItem) {
                updateItem(item);
                // This listener reports the payload's item captured here, not whatever getItem()
                // returns at click time.
                setRootClickListener(new OneArgFunction() {
                    @Override
                    public final Object invoke(Object it) {
                        Intrinsics.checkNotNullParameter((View) it, "it");
                        SentImageItem.getClickHandler(SentImageItem.this).invoke(item);
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    @Override
    public final void bindDetailedLayout(ViewBinding viewBindingHolder) {
        Intrinsics.checkNotNullParameter(viewBindingHolder, "binding");
        DixaItemSentImageBinding binding = (DixaItemSentImageBinding) viewBindingHolder;
        // Clears any earlier drawable before sizing and loading, so the view shows no previous
        // image while the attachment loads.
        binding.imageViewPicture.setImageDrawable(null);
        ShapeableImageView shapeableImageView = binding.imageViewPicture;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "imageViewPicture");
        MessageSizeUtilsKt.setDefaultImageMessageSize(shapeableImageView);
        ShapeableImageView shapeableImageView2 = binding.imageViewPicture;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView2, "imageViewPicture");
        MessageSizeUtilsKt.loadImageAttachment(shapeableImageView2, ((ChatItem.CustomerMessageItem) getItem()).getAttachment(), this.sessionToken);
        setRootClickListener(new OneArgFunction() {
            @Override
            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((View) it, "it");
                // Reports the current item, so a full rebind keeps any item set by
                // updatePayload.
                SentImageItem.getClickHandler(SentImageItem.this).invoke((ChatItem.CustomerMessageItem) getItem());
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public final DeliveryState getStatus() {
        return this.status;
    }
}
