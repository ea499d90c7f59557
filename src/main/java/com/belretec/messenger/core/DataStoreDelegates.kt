package com.belretec.messenger.core

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore as ba3
import androidx.datastore.preferences.core.Preferences as ca3
import androidx.datastore.core.DataStore as j90
import kotlin.properties.ReadOnlyProperty as qk3
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler as to3
import androidx.datastore.core.DataMigration as x80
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
    serializer: to3<ca3>? = null,
    produceMigrations: (Context) -> List<x80<ca3>> = { emptyList() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
): qk3<Context, j90<ca3>> = ba3(name, serializer, produceMigrations, scope)
