package com.belretec.messenger.core

import android.os.Parcel
import android.os.Parcelable

/**
 * One option of a chat menu, shown as displayAs.
 */
data class ChatMenuOption(
    val id: String,
    val label: String,
    val displayAs: Button
) : Parcelable {

    enum class Button {
        Action
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(displayAs.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatMenuOption> {
            override fun createFromParcel(parcel: Parcel): ChatMenuOption {
                return ChatMenuOption(
                    id = parcel.readString()!!,
                    label = parcel.readString()!!,
                    displayAs = Button.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<ChatMenuOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
