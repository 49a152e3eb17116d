/*
 * Parcelable navigation argument carrying an optional PersonaItem list, which defaults to null,
 * and a required int direction.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcelable
import com.ixnonix.ihfeducation.data.models.personas.PersonaItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlbumPersonaFilterData(
    val personaList: ArrayList<PersonaItem>? = null,
    val direction: Int
) : Parcelable
