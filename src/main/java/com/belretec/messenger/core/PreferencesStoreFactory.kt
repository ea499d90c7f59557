/*
 * Builds a Preferences DataStore by passing the corruption handler, migrations and scope to
 * DataStoreFactory and wrapping the resulting store in PreferencesDataStore.
 */
package com.belretec.messenger.core

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory as PreferencesDataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler as ValueHolder
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import java.io.File

object PreferencesStoreFactory {
    fun create(
        handler: ValueHolder<Preferences>?,
        migrations: List<DataMigration<Preferences>>,
        scope: CoroutineScope,
        produceFile: () -> File,
    ): DataStore<Preferences> =
        PreferencesDataStore(
            PreferencesDataStoreFactory.create(
                PreferencesFileSpec,
                handler,
                migrations,
                scope,
            ) {
                // The producer's file is checked against the extension that PreferencesFileSpec
                // requires. If it does not match, check throws IllegalStateException when the
                // store asks for its file.
                produceFile().also {
                    check(it.extension == PreferencesFileSpec.extension) {
                        "File extension for file: $it does not match required extension for Preferences file: ${PreferencesFileSpec.extension}"
                    }
                }
            },
        )
}
