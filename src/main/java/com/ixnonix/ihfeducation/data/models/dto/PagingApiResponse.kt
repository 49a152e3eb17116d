/*
 * Extends APIResponse with total counts read from a paged JSON response by Gson; each count stays
 * 0 when its key is missing.
 */
package com.ixnonix.ihfeducation.data.models.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PagingApiResponse<T> : APIResponse<T>() {
    @SerializedName("sections_total_count")
    @Expose
    var totalSectionCount = 0
        /**
         * Private setter: only Gson, via reflection, writes this field.
         */
        private set

    @SerializedName("subsections_total_count")
    @Expose
    var totalSubsectionsCount = 0
        private set

    @SerializedName("items_total_count")
    @Expose
    var highLightedItemsCount = 0
        private set

    /**
     * This count alone keeps a public setter.
     */
    @SerializedName("totalcount")
    @Expose
    var totalCount: Int = 0

    @SerializedName("documents_total_count")
    @Expose
    var totalDocumentsCount = 0
        private set

    @SerializedName("media_total_count")
    @Expose
    var totalMediaItemsCount = 0
        private set
}
