package com.belretec.messenger.core

/*
 * Moshi's own classes under the names the Kotlin files import them by. Moshi creates, reads and
 * calls these, so they are the real classes.
 */

typealias Moshi = com.squareup.moshi.Moshi

typealias AdapterRegistry = com.squareup.moshi.Moshi

typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>

typealias JsonCodec<T> = com.squareup.moshi.JsonAdapter<T>

typealias JsonReader = com.squareup.moshi.JsonReader

typealias JsonTokenReader = com.squareup.moshi.JsonReader

typealias JsonWriter = com.squareup.moshi.JsonWriter

typealias JsonTokenWriter = com.squareup.moshi.JsonWriter

typealias JsonDataException = com.squareup.moshi.JsonDataException

typealias JsonClass = com.squareup.moshi.JsonClass

typealias GenerateAdapter = com.squareup.moshi.JsonClass

typealias FieldName = com.squareup.moshi.Json
