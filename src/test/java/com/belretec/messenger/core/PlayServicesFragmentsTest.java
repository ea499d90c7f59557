/*
 * Two Robolectric tests. The first drives DataCollectionPreferences with a publisher that appends
 * each event to a list, checking the default, that only real changes are published, that the value
 * is stored per name, and that null clears it. The second round-trips ParcelableState through a
 * Parcel and checks how RpcResponseParser treats a successful task and a failed one.
 */
package com.belretec.messenger.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.events.Event;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Firebase and Play services fragments: the data-collection setting, the parcelled lookup state, the Rpc answer. */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesFragmentsTest {
    @Test
    public void dataCollectionSettingIsStoredPublishedOnChangeAndClearedBackToTheManifest() {
        Context context = RuntimeEnvironment.getApplication();
        List<Event<?>> published = new ArrayList<>();
        DataCollectionPreferences preferences = new DataCollectionPreferences(context, "app", published::add);
        // With nothing stored, the setting reads as enabled.
        assertTrue(preferences.isDataCollectionEnabled());

        preferences.setDataCollectionEnabled(false);
        // Setting the same value again publishes nothing, so only one event is recorded.
        preferences.setDataCollectionEnabled(false);
        assertFalse(preferences.isDataCollectionEnabled());
        assertEquals(1, published.size());
        assertSame(DataCollectionDefaultChange.class, published.get(0).getType());
        assertFalse(((DataCollectionDefaultChange) published.get(0).getPayload()).enabled);
        // The value is persisted under the given name: a new instance for "app" sees false, while
        // "other" still sees the enabled default.
        assertFalse(new DataCollectionPreferences(context, "app", published::add).isDataCollectionEnabled());
        assertTrue(new DataCollectionPreferences(context, "other", published::add).isDataCollectionEnabled());

        // Null clears the stored value; the setting falls back to enabled, which is a change from
        // false and is published as the second event.
        preferences.setDataCollectionEnabled(null);
        assertTrue(preferences.isDataCollectionEnabled());
        assertEquals(2, published.size());
    }

    @Test
    public void parcelableStateSurvivesAParcelAndRpcFailuresBecomeServiceNotAvailable() throws Exception {
        Parcel parcel = Parcel.obtain();
        new ParcelableState(true, "label", 3, 2).writeToParcel(parcel, 0);
        // Rewinds the parcel so that CREATOR reads from the first written value.
        parcel.setDataPosition(0);
        ParcelableState state = ParcelableState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertTrue(state.isFlag());
        assertEquals("label", state.getLabel());
        assertEquals(4, state.getTypeCode());
        assertEquals(3, state.getStateCode());

        android.os.Bundle bundle = new android.os.Bundle();
        // A successful task yields its own result object.
        assertSame(bundle, RpcResponseParser.INSTANCE.then(Tasks.forResult(bundle)));
        IllegalStateException cause = new IllegalStateException("down");
        // A failed task surfaces as an IOException with the message SERVICE_NOT_AVAILABLE and the
        // original exception as its cause.
        IOException error = assertThrows(IOException.class,
                () -> RpcResponseParser.INSTANCE.then(Tasks.forException(cause)));
        assertEquals("SERVICE_NOT_AVAILABLE", error.getMessage());
        assertSame(cause, error.getCause());
    }
}
