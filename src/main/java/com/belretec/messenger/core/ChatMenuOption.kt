/*
 * A chat-menu option that can be passed through a Parcel: its id, label, button kind and status.
 * Status is a sealed class, so it is written as a small int code and rebuilt from that code, while
 * the button is written as its enum name. withStatus returns a copy of an option under a new
 * status.
 */
package com.belretec.messenger.core

import android.os.Parcel
import android.os.Parcelable

/**
 * One option of a chat menu, shown as displayAs; [status] marks it chosen or disabled in the row.
 */
data class ChatMenuOption(
    val id: String,
    val label: String,
    val displayAs: Button,
    val status: Status = Status.Default,
) : Parcelable {

    sealed class Status {
        object Default : Status()

        object Chosen : Status()

        object Disabled : Status()
    }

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
        // Codes are Default 0, Chosen 1 and Disabled 2. The order of these writes must match the
        // reads in CREATOR.
        parcel.writeInt(when (status) { Status.Default -> 0; Status.Chosen -> 1; Status.Disabled -> 2 })
    }

    companion object {
        /** A copy of [option] marked with [status]. */
        @JvmStatic
        fun withStatus(option: ChatMenuOption, status: Status): ChatMenuOption = option.copy(status = status)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatMenuOption> {
            override fun createFromParcel(parcel: Parcel): ChatMenuOption {
                // Reads fields back in write order. An unknown status code, such as 7, falls back
                // to Default, while a null string or an unknown button name throws.
                return ChatMenuOption(
                    id = parcel.readString()!!,
                    label = parcel.readString()!!,
                    displayAs = Button.valueOf(parcel.readString()!!),
                    status = when (parcel.readInt()) { 1 -> Status.Chosen; 2 -> Status.Disabled; else -> Status.Default }
                )
            }

            override fun newArray(size: Int): Array<ChatMenuOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
