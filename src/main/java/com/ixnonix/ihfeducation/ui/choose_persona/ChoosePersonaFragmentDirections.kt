/*
 * Provides an argument-free NavDirections for the action into the main graph; the private
 * constructor leaves the companion function as the only way to get it.
 */
package com.ixnonix.ihfeducation.ui.choose_persona

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.R

class ChoosePersonaFragmentDirections private constructor() {
    companion object {
        fun actionChoosePersonaToMainGraph(): NavDirections = ActionOnlyNavDirections(R.id.action_choosePersona_to_main_graph)
    }
}
