/*
 * Gson maps the optional list of persona strings to the JSON key personas.
 */
package com.ixnonix.ihfeducation.data.models.personas

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ManagePersonaRequest(
	@SerializedName("personas") val personas: ArrayList<String>? = null
)
