/*
 * Holds two conversation lists, the open ones and the closed ones, with value equality, hashing
 * and a readable string form. Both the constructor and copy reject null lists.
 * AllConversationsDtoJsonAdapter builds it from the keys "open_conversations" and
 * "closed_conversations", which are also named on the parameters.
 */
package com.belretec.messenger.frontpage.data.entity;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.ObjectToStringWithList;
import com.belretec.messenger.core.StringBuilderFactory;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class AllConversationsDto {
    private final List<ConversationDto> openConversations;
    /**
     * Filled from the "closed_conversations" key, so "previous" here and "closed" in JSON refer to
     * the same list.
     */
    private final List<ConversationDto> previousConversations;

    /**
     * Both checks throw before any field is set, so an instance never holds a null list; the lists
     * are stored as given.
     */
    public AllConversationsDto(@Json(name = "open_conversations") List<ConversationDto> openConversations, @Json(name = "closed_conversations") List<ConversationDto> previousConversations) {
        Intrinsics.checkNotNullParameter(openConversations, "openConversations");
        Intrinsics.checkNotNullParameter(previousConversations, "previousConversations");
        this.openConversations = openConversations;
        this.previousConversations = previousConversations;
    }

    public final List<ConversationDto> getOpenConversations() {
        return this.openConversations;
    }

    public final List<ConversationDto> getPreviousConversations() {
        return this.previousConversations;
    }

    public final AllConversationsDto copy(@Json(name = "open_conversations") List<ConversationDto> openConversations, @Json(name = "closed_conversations") List<ConversationDto> previousConversations) {
        Intrinsics.checkNotNullParameter(openConversations, "openConversations");
        Intrinsics.checkNotNullParameter(previousConversations, "previousConversations");
        return new AllConversationsDto(openConversations, previousConversations);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllConversationsDto)) {
            return false;
        }
        AllConversationsDto allConversationsDto = (AllConversationsDto) obj;
        // List equality compares element by element in order, so two instances with equal lists in
        // the same order are equal.
        if (!Intrinsics.areEqual(this.openConversations, allConversationsDto.openConversations)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousConversations, allConversationsDto.previousConversations)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The open list's hash times 31, plus the previous list's hash, wrapping on int overflow.
        // With two empty lists (hash 1 each) this gives 31 + 1 = 32.
        return this.previousConversations.hashCode() + (this.openConversations.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return ObjectToStringWithList.appendWithList(StringBuilderFactory.create("AllConversationsDto(openConversations=").append(this.openConversations).append(", previousConversations="), this.previousConversations, ')');
    }
}
