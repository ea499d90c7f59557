package com.belretec.messenger.core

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
                // The file is checked only when the store asks for it; a wrong extension throws
                // IllegalStateException.
                produceFile().also {
                    check(it.extension == PreferencesFileSpec.extension) {
                        "File extension for file: $it does not match required extension for Preferences file: ${PreferencesFileSpec.extension}"
                    }
                }
            },
        )
}
