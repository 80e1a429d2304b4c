package com.zalnerix.common.entities.api.shop.categories

import android.os.Parcel
import android.os.Parcelable

/** The shop's categories as the server sends them; it travels to the categories screen as an intent extra. */
data class ShopCategoriesDto(
    val categories: List<ShopCategoryItemDto>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(categories)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShopCategoriesDto> {
        override fun createFromParcel(source: Parcel) =
            ShopCategoriesDto(source.createTypedArrayList(ShopCategoryItemDto.CREATOR) ?: emptyList())

        override fun newArray(size: Int): Array<ShopCategoriesDto?> = arrayOfNulls(size)
    }
}
