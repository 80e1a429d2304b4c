package com.zalnerix.common.entities.uimodel.login

/** A country's telephone prefix ([codeDial], such as "+34"). */
data class CountryPhoneCode(
    val countryName: String,
    val codeDial: String
)
