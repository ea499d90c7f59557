/*
 * Holds the confirmation shown before a form is sent and writes it to a parcel by hand.
 * writeToParcel writes the question, then the number of buttons, then each button as a Parcelable.
 * CREATOR reads them back in that same order. Only Button uses the generated Parcelize code.
 */
package com.belretec.messenger.core

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Confirmation asked before a form is submitted: a question and its buttons.
 */
data class PreSubmitForm(
    val question: String,
    val buttons: List<Button>
) : Parcelable {

    @Parcelize
    data class Button(val label: String, val action: Action) : Parcelable

    enum class Action(val value: String) {
        ACTION_SUBMIT("submit"),
        ACTION_CANCEL("cancel")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        // The count tells the creator how many buttons follow. With no buttons, only 0 is written
        // after the question.
        parcel.writeInt(buttons.size)
        buttons.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreSubmitForm> {
            override fun createFromParcel(parcel: Parcel): PreSubmitForm {
                val question = parcel.readString()!!
                val buttons = (0 until parcel.readInt()).map {
                    // The loader of the creator object's own class is used to find Button. If a
                    // button reads back as null, the !! throws.
                    parcel.readParcelable<Button>(javaClass.classLoader)!!
                }
                return PreSubmitForm(question, buttons)
            }

            override fun newArray(size: Int): Array<PreSubmitForm?> {
                return arrayOfNulls(size)
            }
        }
    }
}
