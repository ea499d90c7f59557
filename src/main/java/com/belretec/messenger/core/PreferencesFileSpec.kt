package com.belretec.messenger.core

import androidx.datastore.core.Serializer
import androidx.datastore.preferences.core.Preferences

/**
 * DataStore's serializer of preferences, with the file extension a preferences file must have.
 */
object PreferencesFileSpec : Serializer<Preferences> by PreferencesDataStore.serializer() {
    val extension: String = PreferencesDataStore.fileExtension()
}
