/*
 * writeToParcel writes id, name and children in order, and CREATOR reads them back in that order,
 * recursing through each child so the whole tree crosses.
 */
package com.zalnerix.common.entities.api.shop.categories

import android.os.Parcel
import android.os.Parcelable

/** A category of the shop; it travels to the categories screen as an intent extra. */
data class ShopCategoryItemDto(
    val id: Int,
    val name: String?,
    val children: List<ShopCategoryItemDto>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // A null children list is written as length -1, which createTypedArrayList reads back as
        // null.
        dest.writeTypedList(children)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShopCategoryItemDto> {
        override fun createFromParcel(source: Parcel) = ShopCategoryItemDto(source.readInt(), source.readString(), source.createTypedArrayList(CREATOR))

        override fun newArray(size: Int): Array<ShopCategoryItemDto?> = arrayOfNulls(size)
    }
}
