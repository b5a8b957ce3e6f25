/*
 * Banner cell for the home dashboard, fixed to the Banners section at intra-section order 1 and
 * made Parcelable by hand. writeToParcel and the Parcel constructor must handle fields in the same
 * order, because a Parcel stores no field names.
 */
package com.seltafen.fitness.modules.home.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.seltafen.repository.platform.data.domain.config.dashboard.SectionType

data class HomeBannerDashCell(
    val sectionOrder: Int,
    val subTitle: String,
    val startsIn: String,
    var programId: String?,
    var thumbnail: String?,
    var daysUntilStart: Int? = null,
    var date: String? = null,
    var enrolled: String? = null,
    val bannerAspect: Float? = null,
    val url: String? = null,
) : DashboardCell(sectionType = SectionType.Banners.type, sectionOrder = sectionOrder, intraSectionOrder = 1),
    Parcelable {
    /**
     * subTitle and startsIn are non-null, so a null read here throws. Each nullable number is
     * preceded by a flag int: 0 means null, and any other value means the number follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sectionOrder)
        parcel.writeString(subTitle)
        parcel.writeString(startsIn)
        parcel.writeString(programId)
        parcel.writeString(thumbnail)
        // For example, daysUntilStart = 5 writes 1 then 5, while null writes only 0, matching the
        // flag check in the Parcel constructor.
        if (daysUntilStart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(daysUntilStart!!)
        }
        parcel.writeString(date)
        parcel.writeString(enrolled)
        if (bannerAspect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(bannerAspect)
        }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for Android to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<HomeBannerDashCell> {
        override fun createFromParcel(parcel: Parcel): HomeBannerDashCell {
            return HomeBannerDashCell(parcel)
        }

        override fun newArray(size: Int): Array<HomeBannerDashCell?> {
            return arrayOfNulls(size)
        }
    }
}
