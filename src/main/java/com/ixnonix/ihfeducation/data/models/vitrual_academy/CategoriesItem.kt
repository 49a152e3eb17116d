/*
 * Holds one category record that Gson fills from the JSON keys named in each SerializedName
 * annotation.
 */
package com.ixnonix.ihfeducation.data.models.vitrual_academy

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so absent keys stay null; categoryIcon reads category_icon_url.
 */
data class CategoriesItem(
    @SerializedName("category_id")
    val categoryId: String? = null,
    @SerializedName("category_name")
    val categoryName: String? = null,
    @SerializedName("category_courses_count")
    val categoryCoursesCount: Int? = null,
    @SerializedName("category_about")
    val categoryAbout: String? = null,
    @SerializedName("category_image")
    val categoryImage: String? = null,
    @SerializedName("category_icon_url")
    val categoryIcon: String? = null
)
