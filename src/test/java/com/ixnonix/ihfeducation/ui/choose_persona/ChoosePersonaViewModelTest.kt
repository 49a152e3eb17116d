/*
 * Runs ChoosePersonaViewModel against an in-memory use case that serves numbered personas page by
 * page and stores whatever request is sent to be saved. A fresh view model checks that saving with
 * nothing chosen is refused. A second one, built with two saved personas and the PROFILE
 * direction, loads two pages, toggles items with onPersonaClicked and saves. The sent request
 * shows the ids of the choice as strings.
 */
package com.ixnonix.ihfeducation.ui.choose_persona

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ChoosePersonaData
import com.ixnonix.ihfeducation.data.models.personas.ChoosePersonaDirections
import com.ixnonix.ihfeducation.data.models.personas.ManagePersonaRequest
import com.ixnonix.ihfeducation.data.models.personas.PersonaItem
import com.ixnonix.ihfeducation.domain.use_cases.choose_persona.IChoosePersonaUseCase
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * The interests' selection rule: at least one must be chosen; the saved ones start checked on whichever page they
 * come, unchecking goes by id, and what is sent is the choice as it stands.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChoosePersonaViewModelTest {

    /** Pages of [total] personas; keeps the request sent to be saved. */
    private class Personas(private val total: Int) : IChoosePersonaUseCase {
        /**
         * Null until managePersonas runs, so it also shows whether a refused save called the use
         * case.
         */
        var sent: ManagePersonaRequest? = null

        override fun getPersonaList(tag: String, pagingModel: PagingModel?, homePersona: Int?): Single<Status<ArrayList<PersonaItem>>> {
            // The !! makes this throw if the view model passes no paging model.
            val from = pagingModel!!.pageIndex * pagingModel.pageSize
            // Ids are 1-based: index i becomes persona_id i + 1, so with 12 personas the last page
            // ends at id 12.
            val page = (from until minOf(from + pagingModel.pageSize, total)).map { PersonaItem(it + 1, "Persona ${it + 1}") }
            return Single.just(Status.Success(ArrayList(page)))
        }

        override fun getPersonasListTotalCount(): Int = total

        override fun managePersonas(tag: String, managePersonaRequest: ManagePersonaRequest): Single<Status<String?>> {
            sent = managePersonaRequest
            return Single.just(Status.Success("saved"))
        }

        override fun cancelAPI(tagPrefix: String) {}
        override fun cancelAPIs() {}
        override fun onCleared() {}
    }

    @Test
    fun atLeastOneMustBeChosenAndTheSavedOnesStartChecked() {
        val personas = Personas(12)
        val fresh = ChoosePersonaViewModel(personas, null, SavedStateHandle())
        // Subscribed only to load the first page; nothing from it is checked.
        fresh.getPersonaList().subscribe()
        // With no persona checked, the save is refused with a message and managePersonas is never
        // reached.
        val none = fresh.onNextButtonClicked().blockingGet()
        assertTrue(none.isError)
        assertEquals(
            "Please choose at least one interest.",
            none.errorModel!!.errorSubTitle!!.getString(RuntimeEnvironment.getApplication(), Locale.ENGLISH)
        )
        assertNull(personas.sent)

        // The saved items are separate objects; the list loaded below is built afresh by the use
        // case, so marking them checked has to match by persona_id.
        val saved = arrayListOf(PersonaItem(2, "Persona 2", isChecked = true), PersonaItem(11, "Persona 11", isChecked = true))
        val editing = ChoosePersonaViewModel(personas, ChoosePersonaData(saved, ChoosePersonaDirections.PROFILE), SavedStateHandle())
        val shown = mutableListOf<PersonaItem>()
        editing.getPersonaList().subscribe { shown.addAll(it.data!!) }
        // Loads the next page, whose items are added to shown as well.
        editing.onPersonasListScroll().subscribe()
        // Both saved ids come back checked across the two loaded pages.
        assertEquals(listOf(2, 11), shown.filter { it.isChecked }.map { it.persona_id })

        // Clicking 2 unchecks a saved persona; clicking 5 checks a new one.
        editing.onPersonaClicked(shown.first { it.persona_id == 2 })
        editing.onPersonaClicked(shown.first { it.persona_id == 5 })
        assertEquals("saved", editing.onNextButtonClicked().blockingGet().data)
        // The ids go out as strings: 2 is removed, 11 kept and 5 follows it.
        assertEquals(listOf("11", "5"), personas.sent!!.personas)
        // The direction given at construction is handed back unchanged.
        assertEquals(ChoosePersonaDirections.PROFILE, editing.getDirection().blockingGet())
    }
}
