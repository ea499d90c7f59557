/*
 * Converts FormContent to and from a JSON object with the keys title, body and submitLabel.
 * fromJson reads keys in any order and leaves absent ones null; toJson writes all three keys
 * through one shared string adapter.
 */
package com.belretec.messenger.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes FormContent; every text is optional.
 */
class FormContentJsonAdapter(moshi: Moshi) : JsonAdapter<FormContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "body", "submitLabel")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(FormContent)"

    override fun fromJson(reader: JsonReader): FormContent {
        var title: String? = null
        var body: String? = null
        var submitLabel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0, 1 or 2 by position in options, and -1 for any other key, whose
            // name and value are then skipped; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> body = nullableStringAdapter.fromJson(reader)
                2 -> submitLabel = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FormContent(title, body, submitLabel)
    }

    override fun toJson(writer: JsonWriter, value: FormContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null text is written as JSON null or dropped together with its key, depending on
        // whether the writer serializes nulls.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.name("submitLabel")
        nullableStringAdapter.toJson(writer, value.submitLabel)
        writer.endObject()
    }
}
