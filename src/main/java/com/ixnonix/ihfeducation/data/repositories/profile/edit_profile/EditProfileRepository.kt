/*
 * Sends a profile edit as an authorized remote call. editProfile wraps the request in an
 * APICallable and hands it to callAuthorizedAPI. When that callable runs, it builds the
 * authorization headers, flattens the request's text fields into a string map and passes them,
 * with the picture, to the remote data source. Callers get the outcome as a Single of Status.
 */
package com.ixnonix.ihfeducation.data.repositories.profile.edit_profile

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.EditProfileRequest
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import io.reactivex.Single
import javax.inject.Inject

class EditProfileRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(
    connectionUtils,
    mIRemoteDataSource,
    mIPreferencesDataSource
), IEditProfileRepository {


    override fun editProfile(editProfileRequest: EditProfileRequest, tag: String): Single<Status<APIResponse<Any>>> =
        callAuthorizedAPI(tag, object : APICallable<APIResponse<Any>> {
            // Labels the remote call with the timestamped tag that callAuthorizedAPI supplies, not
            // with the caller's raw tag.
            override fun call(timestampedTag: String): APIResponse<Any>? {

                val headers: Map<String, String> = getAuthorizationHeader()

                // The picture travels as its own argument while every other field goes in the map;
                // headers are the authorization headers run through getHeaders with the flag set
                // to true.
                return mIRemoteDataSource.editProfile(
                    editProfileRequest.profilePicture,
                    getEditProfilePartMapFromEditProfileRequest(editProfileRequest),
                    getHeaders(headers, true),
                    timestampedTag
                )
            }
        })


    /**
     * All keys except gender and phone_number are always present, with defaults filling gaps, so
     * the remote call always carries those fields.
     */
    private fun getEditProfilePartMapFromEditProfileRequest(editProfileRequest: EditProfileRequest): Map<String, String> {
        val fieldsMap: MutableMap<String, String> = mutableMapOf()

        fieldsMap["full_name"] = editProfileRequest.fullName.orEmpty()
        // A missing country is sent as "0"; for example countryId 7 is sent as "7".
        if (editProfileRequest.countryId != null)
            fieldsMap["country_id"] = editProfileRequest.countryId.toString()
        else
            fieldsMap["country_id"] = "0"
        // A null date and an empty date are both sent as an empty string.
        if (editProfileRequest.dateOfBirth.isNullOrEmpty().not())
            fieldsMap["date_of_birth"] = editProfileRequest.dateOfBirth!!
        else
            fieldsMap["date_of_birth"] = ""
        // Unlike the fields above, gender and phone number are left out of the map entirely when
        // null.
        if (editProfileRequest.gender != null)
            fieldsMap["gender"] = editProfileRequest.gender!!
        if (editProfileRequest.phoneNumber != null)
            fieldsMap["phone_number"] = editProfileRequest.phoneNumber!!
        // Sent as the flag's toString form, which for a Boolean is "true" or "false".
        fieldsMap["remove_profile_picture"] = editProfileRequest.removeProfilePicture.toString()


        return fieldsMap
    }

}
