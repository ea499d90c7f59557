package com.belretec.messenger.core;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.Serializer;
import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesSerializer;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * The DataStore of preferences that {@link PreferencesStoreFactory} hands out: DataStore's own,
 * which freezes each updated value. DataStore keeps it, and its serializer, to its module, so they
 * are reached from here.
 */
final class PreferencesDataStore implements DataStore<Preferences> {
    private final DataStore<Preferences> store;

    PreferencesDataStore(DataStore<Preferences> delegate) {
        this.store = new PreferenceDataStore(delegate);
    }

    /** DataStore's serializer of preferences, behind {@link PreferencesFileSpec}. */
    static Serializer<Preferences> serializer() {
        return PreferencesSerializer.INSTANCE;
    }

    static String fileExtension() {
        return PreferencesSerializer.INSTANCE.getFileExtension();
    }

    @Override
    public Flow<Preferences> getData() {
        return store.getData();
    }

    @Override
    public Object updateData(Function2<? super Preferences, ? super Continuation<? super Preferences>, ?> transform,
                             Continuation<? super Preferences> continuation) {
        return store.updateData(transform, continuation);
    }
}
