/*
 * Tracks a per-name data-collection default. The stored preference wins, then manifest meta-data,
 * then true. Preferences live in device-protected storage where available, and the effective value
 * is cached in enabled. Setting a value writes or clears the stored override, then publishes a
 * DataCollectionDefaultChange event only if the effective value changed. The public methods
 * synchronize on this object.
 */
package com.belretec.messenger.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.events.Event;
import com.google.firebase.events.Publisher;

public class DataCollectionPreferences {
    private final Context context;
    private boolean enabled;
    private final SharedPreferences preferences;
    private final Publisher publisher;

    public DataCollectionPreferences(Context context2, String str, Publisher eventPublisher) {
        Context deviceProtectedContext = getDeviceProtectedContext(context2);
        this.context = deviceProtectedContext;
        // Each distinct str gets its own preference file under the shared prefix; mode 0 makes the
        // file private.
        this.preferences = deviceProtectedContext.getSharedPreferences("com.google.firebase.common.prefs:" + str, 0);
        this.publisher = eventPublisher;
        // This must run after context and preferences are assigned, since the read uses both.
        this.enabled = readStoredEnabled();
    }

    private static Context getDeviceProtectedContext(Context context2) {
        // Device-protected storage exists only from API 24; older versions use the given context
        // unchanged.
        if (Build.VERSION.SDK_INT < 24) {
            return context2;
        }
        return ContextCompat.createDeviceProtectedStorageContext(context2);
    }

    private boolean readStoredEnabled() {
        // A stored value overrides the manifest, e.g. stored false with manifest true gives false.
        if (this.preferences.contains("firebase_data_collection_default_enabled")) {
            return this.preferences.getBoolean("firebase_data_collection_default_enabled", true);
        }
        return readManifestEnabled();
    }

    private boolean readManifestEnabled() {
        try {
            PackageManager packageManager = this.context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), 128);
                Bundle bundle;
                if (!(applicationInfo == null || (bundle = applicationInfo.metaData) == null || !bundle.containsKey("firebase_data_collection_default_enabled"))) {
                    return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        // Falls back to true when the package manager, application info, meta-data or key is
        // missing, or when the package lookup fails.
        return true;
    }

    private synchronized void updateEnabled(boolean z) {
        // Publishes only on a real change, so repeated calls with the same value emit nothing.
        if (this.enabled != z) {
            this.enabled = z;
            this.publisher.publish(new Event<>(DataCollectionDefaultChange.class, new DataCollectionDefaultChange(z)));
        }
    }

    public synchronized boolean isDataCollectionEnabled() {
        return this.enabled;
    }

    public synchronized void setDataCollectionEnabled(Boolean bool) {
        boolean z;
        if (bool == null) {
            // Null clears the override and reverts to the manifest value; e.g. with the cached
            // value false and the manifest true, this publishes true.
            this.preferences.edit().remove("firebase_data_collection_default_enabled").apply();
            z = readManifestEnabled();
        } else {
            z = Boolean.TRUE.equals(bool);
            // apply writes in the background, while the cached field below updates immediately.
            this.preferences.edit().putBoolean("firebase_data_collection_default_enabled", z).apply();
        }
        updateEnabled(z);
    }
}
