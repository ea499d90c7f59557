/*
 * Wraps a list of bulletin-board entries read from the JSON key "data"; the nested BoardDataDto
 * holds a single entry. Both types reject null strings and lists in their constructors and copy
 * methods, compare and hash by all their fields, and print those fields in order.
 * BulletinBoardContentDtoJsonAdapter reads and writes the outer type.
 * BulletinBoardContentDto_BoardDataDtoJsonAdapter does the same for each entry.
 */
package com.belretec.messenger.frontpage.data.entity;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.HashCombiner;
import com.belretec.messenger.core.ObjectToString;
import com.belretec.messenger.core.ObjectToStringWithList;
import com.belretec.messenger.core.StringBuilderFactory;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class BulletinBoardContentDto {
    /**
     * Kept in the order given; nothing here sorts the entries by BoardDataDto.order.
     */
    private final List<BoardDataDto> boardData;

    /**
     * One entry: an identifier, a sort position, body text with its content-type label, and a
     * title. All four strings are non-null, and order is a primitive int, so it can never be null.
     */
    @JsonClass(generateAdapter = true)
    public static final class BoardDataDto {
        private final String content;
        private final String contentType;
        private final String id;
        private final int order;
        private final String title;

        /**
         * Only the four strings are checked, because order is a primitive and cannot be null.
         */
        public BoardDataDto(@Json(name = "id") String id, @Json(name = "order") int order, @Json(name = "content") String content, @Json(name = "title") String title, @Json(name = "contentType") String contentType) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(contentType, "contentType");
            this.id = id;
            this.order = order;
            this.content = content;
            this.title = title;
            this.contentType = contentType;
        }

        public final String getContent() {
            return this.content;
        }

        public final String getContentType() {
            return this.contentType;
        }

        public final String getId() {
            return this.id;
        }

        /**
         * Takes every field from the arguments, not from this entry, and applies the same null
         * checks.
         */
        public final BoardDataDto copy(@Json(name = "id") String id, @Json(name = "order") int order, @Json(name = "content") String content, @Json(name = "title") String title, @Json(name = "contentType") String contentType) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(contentType, "contentType");
            BoardDataDto boardDataDto = new BoardDataDto(id, order, content, title, contentType);
            return boardDataDto;
        }

        public final int getOrder() {
            return this.order;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BoardDataDto)) {
                return false;
            }
            BoardDataDto boardDataDto = (BoardDataDto) obj;
            if (!Intrinsics.areEqual(this.id, boardDataDto.id)) {
                return false;
            }
            // order is compared by value with != because it is a primitive int, while the strings
            // go through Intrinsics.areEqual.
            if (this.order != boardDataDto.order) {
                return false;
            }
            if (!Intrinsics.areEqual(this.content, boardDataDto.content)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, boardDataDto.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.contentType, boardDataDto.contentType)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Folds in id and order first, then content, title and contentType, with each
            // HashCombiner call given 31. For id "a" (hash 97) and order 2, the innermost seed is
            // (2 + 97*31) * 31 = 3009 * 31 = 93279; int overflow wraps silently.
            return this.contentType.hashCode() + HashCombiner.combine(this.title, HashCombiner.combine(this.content, (this.order + (this.id.hashCode() * 31)) * 31, 31), 31);
        }

        @Override
        public final String toString() {
            return ObjectToString.appendValue(StringBuilderFactory.create("BoardDataDto(id=").append(this.id).append(", order=").append(this.order).append(", content=").append(this.content).append(", title=").append(this.title).append(", contentType="), this.contentType, ')');
        }
    }

    /**
     * The check keeps boardData non-null whatever the caller passes.
     */
    public BulletinBoardContentDto(@Json(name = "data") List<BoardDataDto> boardData) {
        Intrinsics.checkNotNullParameter(boardData, "boardData");
        this.boardData = boardData;
    }

    public final List<BoardDataDto> getBoardData() {
        return this.boardData;
    }

    public final BulletinBoardContentDto copy(@Json(name = "data") List<BoardDataDto> boardData) {
        Intrinsics.checkNotNullParameter(boardData, "boardData");
        return new BulletinBoardContentDto(boardData);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulletinBoardContentDto)) {
            return false;
        }
        // Equality rests entirely on the entry lists matching element by element in the same
        // order.
        if (!Intrinsics.areEqual(this.boardData, ((BulletinBoardContentDto) obj).boardData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals the list's own hash, so equal lists hash alike; an empty list gives 1.
        return this.boardData.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectToStringWithList.appendWithList(StringBuilderFactory.create("BulletinBoardContentDto(boardData="), this.boardData, ')');
    }
}
