/*
 * Holds the list of WsEventDto values that a conversation-state response carries under the JSON
 * key "history". ConversationHistoryDtoJsonAdapter builds it, and ChatService declares it as its
 * result. Equality, hashing and the text form all come from that one list.
 */
package com.belretec.messenger.chat.data.entity;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.network.entity.event.WsEventDto;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.ObjectToStringWithList;
import com.belretec.messenger.core.StringBuilders;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class ConversationHistoryDto {
    private final List<WsEventDto> history;

    public ConversationHistoryDto(@Json(name = "history") List<? extends WsEventDto> history) {
        Intrinsics.checkNotNullParameter(history, "history");
        // The cast only widens the static element type. The field keeps the caller's own list
        // object, so later changes to that list show through getHistory.
        this.history = (List<WsEventDto>) history;
    }

    public final List<WsEventDto> getHistory() {
        return this.history;
    }

    public final ConversationHistoryDto copy(@Json(name = "history") List<? extends WsEventDto> history) {
        Intrinsics.checkNotNullParameter(history, "history");
        return new ConversationHistoryDto(history);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationHistoryDto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.history, ((ConversationHistoryDto) obj).history)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.history.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectToStringWithList.format(StringBuilders.create("ConversationHistoryDto(history="), this.history, ')');
    }
}
