/*
 * Converts BulletinBoardContentDto to and from a JSON object whose only recognised key is "data",
 * holding an array of board entries. The list adapter for BoardDataDto elements comes from the
 * Moshi instance once, in the constructor, and is reused on every call. fromJson ignores other
 * keys and throws if "data" is null or never appears.
 */
package com.belretec.messenger.frontpage.data.entity;

import com.squareup.moshi.Types;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.frontpage.data.entity.BulletinBoardContentDto.BoardDataDto;
import com.belretec.messenger.core.JsonAdapterNames;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonUtil;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.ParameterizedAdapters;

import java.util.List;
import java.util.Objects;

public final class BulletinBoardContentDtoJsonAdapter extends JsonAdapter {
    /**
     * Elements are handled by whatever adapter Moshi supplies for BoardDataDto.
     */
    private final JsonAdapter<List<BoardDataDto>> boardDataListAdapter;
    private final JsonReader.Options options;

    public BulletinBoardContentDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("data");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"data\")");
        this.options = options;

        this.boardDataListAdapter = ParameterizedAdapters.adapterFor(moshi, Types.newParameterizedType(List.class, BoardDataDto.class), "boardData", "moshi.adapter(Types.newP… emptySet(), \"boardData\")");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        List<BoardDataDto> boardData = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // -1 means the key is not "data"; the key and its value are skipped.
            if (selectName != -1) {
                if (selectName == 0) {
                    List<BoardDataDto> parsedBoardData = this.boardDataListAdapter.fromJson(jsonReader);
                    // A literal null under "data" fails immediately. This is distinct from the key
                    // being absent, which fails only after the object ends.
                    if (parsedBoardData == null) {
                        JsonDataException unexpectedNull = JsonUtil.unexpectedNull("boardData", "data", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"boardData\", \"data\", reader)");
                        throw unexpectedNull;
                    }
                    // If "data" repeats, the last array read is the one kept.
                    boardData = parsedBoardData;
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // An empty object, or one with only unknown keys, reaches the missing-property error
        // below.
        if (boardData != null) {
            return new BulletinBoardContentDto(boardData);
        }
        JsonDataException missingProperty = JsonUtil.missingProperty("boardData", "data", jsonReader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"boardData\", \"data\", reader)");
        throw missingProperty;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        BulletinBoardContentDto bulletinBoardContentDto = (BulletinBoardContentDto) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(bulletinBoardContentDto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("data");
        this.boardDataListAdapter.toJson(jsonWriter, bulletinBoardContentDto.getBoardData());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 45 equals 21 + 23 + 1, the lengths of the three pieces passed in.
        return JsonAdapterNames.buildToString(new StringBuilder(45), "GeneratedJsonAdapter(", "BulletinBoardContentDto", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
