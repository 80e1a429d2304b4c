package com.zalnerix.common.entities.uimodel.workout.workoutlist

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * A workout model that travels between the workout screens as an intent extra: it is parcelled as
 * its JSON.
 */
abstract class JsonParcelable : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))
}

/** Reads back a [JsonParcelable] of [type] from its JSON. */
class JsonCreator<T>(private val type: Class<T>) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = Gson().fromJson(source.readString(), type)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}
