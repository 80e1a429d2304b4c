/*
 * Carries a pushed chat message between components as a Parcelable: writeToParcel writes its five
 * strings and CREATOR rebuilds the message from them.
 */
package com.zalnerix.common.entities.uimodel.notifications

import android.os.Parcel
import android.os.Parcelable

/** A chat message that came by push, broadcast to the open screens with NEW_MESSAGE. */
data class NewMessage(
    val title: String,
    val message: String,
    val identitySender: String,
    val identityOrigin: String,
    val media: String?
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them in that same order,
     * so changing one side alone mixes the fields up.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(identitySender)
        dest.writeString(identityOrigin)
        dest.writeString(media)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NewMessage> {
        /**
         * A null read for any of the four non-null fields becomes an empty string, while media may
         * stay null.
         */
        override fun createFromParcel(source: Parcel) = NewMessage(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString()
        )

        override fun newArray(size: Int): Array<NewMessage?> = arrayOfNulls(size)
    }
}
