package com.zalnerix.common.entities.uimodel.shop

/** What the categories screen lists: the products of the selected category. */
enum class ModeShopAdapterTypeEnum {
    GETPRODUCTS
}
