/*
 * Rebuilds a ParcelableState from a parcel in the SafeParcel layout. createFromParcel reads the
 * object header to learn where the object ends, then reads each field header up to that end and
 * keeps the four known fields by their id. It builds the state from those four values, and
 * newArray gives the typed array that Parcelable requires.
 */
package com.belretec.messenger.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link ParcelableState} back from the fields its writeToParcel writes: 1 the flag,
 * 2 the label, 3 the type and 4 the state. Unknown fields are skipped.
 */
final class ParcelableStateCreator implements Parcelable.Creator<ParcelableState> {
    @Override
    public ParcelableState createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stand for fields that are absent. For example, a parcel that carries only
        // field 2 yields a flag of false and both codes as 0.
        boolean flag = false;
        String label = null;
        int typeCode = 0;
        int stateCode = 0;
        // Fields may come in any order. The loop stops at the end offset taken from the header
        // rather than after a count of fields.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    typeCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    stateCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // This throws unless the reads land exactly on the end offset, so a mis-sized field fails
        // here instead of giving a half-read state.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableState(flag, label, typeCode, stateCode);
    }

    @Override
    public ParcelableState[] newArray(int size) {
        return new ParcelableState[size];
    }
}
