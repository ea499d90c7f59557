package com.belretec.messenger.core

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.core.DataStore
import kotlin.properties.ReadOnlyProperty
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.core.DataMigration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Returns a property delegate on [Context].
 * @param name The name handed to the delegate.
 * @param serializer Optional, null by default.
 * @param produceMigrations Produces the migrations for a [Context]; none by default.
 * @param scope The [CoroutineScope] handed to the delegate; by default one on [Dispatchers.IO] with a [SupervisorJob].
 */
fun dataStore(
    name: String,
    serializer: ReplaceFileCorruptionHandler<Preferences>? = null,
    produceMigrations: (Context) -> List<DataMigration<Preferences>> = { emptyList() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
): ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(name, serializer, produceMigrations, scope)
