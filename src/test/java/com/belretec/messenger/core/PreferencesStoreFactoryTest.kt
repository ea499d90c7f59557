package com.belretec.messenger.core

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The DataStore fragment: a preferences store keeps its values, and only in a .preferences_pb file. */
class PreferencesStoreFactoryTest {
    private val dir: File = Files.createTempDirectory("prefs").toFile()

    @Test
    fun storesPreferencesAndChecksTheFileExtensionOnFirstUse() = runBlocking {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val key = stringPreferencesKey("name")
        val store = PreferencesStoreFactory.create(null, emptyList(), scope) { File(dir, "settings.preferences_pb") }
        store.edit { it[key] = "value" }
        assertEquals("value", store.data.first()[key])
        assertTrue(File(dir, "settings.preferences_pb").length() > 0)

        scope.cancel()

        // The store asks for its file again when its scope ends, so this one's scope is left running.
        val wrongScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val wrong = PreferencesStoreFactory.create(null, emptyList(), wrongScope) { File(dir, "settings.json") }
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { wrong.data.first() } }
        assertTrue(error.message!!.contains("does not match required extension for Preferences file: preferences_pb"))
    }
}
