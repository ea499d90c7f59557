package com.belretec.messenger.core

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * The texts of a form: its title, its body and the label of its submit button.
 */
@JsonClass(generateAdapter = true)
data class FormContent(
    val title: String?,
    val body: String?,
    val submitLabel: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(submitLabel)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormContent> {
            override fun createFromParcel(parcel: Parcel): FormContent {
                return FormContent(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<FormContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * The form labels of a form request are its FormContent.
 */
typealias FormLabels = FormContent
