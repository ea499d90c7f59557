/*
 * A safe-parcelable value holding a flag, a label and two codes, written as four numbered fields
 * between an object header and its finish. The constructor resolves each incoming code and stores
 * the result minus one. The getters pass the stored value through resolve again.
 */
package com.belretec.messenger.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableState extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelableStateCreator();
    private final boolean flag;
    private final String label;
    private final int typeOrdinal;
    private final int stateOrdinal;

    ParcelableState(boolean flag, String label, int typeCode, int stateCode) {
        this.flag = flag;
        this.label = label;
        this.typeOrdinal = TypeCode.resolve(typeCode) - 1;
        this.stateOrdinal = StateCode.resolve(stateCode) - 1;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean isFlag() {
        return flag;
    }

    public final int getStateCode() {
        return StateCode.resolve(stateOrdinal);
    }

    public final int getTypeCode() {
        return TypeCode.resolve(typeOrdinal);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the position that finishObjectHeader needs to complete the
        // header. A reader has to match fields by the ids 1 to 4 used here.
        int startPos = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, flag);
        SafeParcelWriter.writeString(parcel, 2, label, false);
        SafeParcelWriter.writeInt(parcel, 3, typeOrdinal);
        SafeParcelWriter.writeInt(parcel, 4, stateOrdinal);
        SafeParcelWriter.finishObjectHeader(parcel, startPos);
    }
}
