/*
 * Holds the edit-profile form, seeded from the EditProfileData it receives, and mirrors each edit
 * into both a local field and an EditProfileRequest. callEditProfile checks that the full name is
 * not blank and that the picture size is within the limit. If nothing differs from the original
 * data it returns Idle; otherwise it sends the request through the use case and pairs the reply
 * with the attached file. Full-name validation results are pushed to mEditProfileFormValidation.
 * mFileData comes from the base class and is set here by setProfilePictureFile and
 * onDeletePhotoClick.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile

import androidx.lifecycle.SavedStateHandle

import com.ixnonix.fileattachmentview.utils.Utils
import com.ixnonix.filepicker.models.FileData
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.dto.EditProfileRequest
import com.ixnonix.ihfeducation.data.models.gender.GenderKey
import com.ixnonix.ihfeducation.data.models.loginresponse.Country
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.EditProfileData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.GenderData
import com.ixnonix.ihfeducation.data.models.validations.EditProfileValidationTypes
import com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.IEditProfileUseCase
import com.ixnonix.ihfeducation.ui.base.BaseAttachFileViewModel

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.ixnonix.ihfeducation.utils.Constants

class EditProfileViewModel(
    private val mEditProfileUseCase: IEditProfileUseCase,
    private val mEditProfileData: EditProfileData,
    handle: SavedStateHandle
) : BaseAttachFileViewModel(handle, mEditProfileUseCase) {

    private var mProfilePic: FileData? = null
    /**
     * The request only carries fields that setters or the init block write into it; fullName is
     * copied in only when isFullNameBlank finds it non-blank.
     */
    private var mEditProfileRequest: EditProfileRequest = EditProfileRequest()
    /**
     * These copies change with user input while mEditProfileData keeps the originals, which
     * isUserProfileDataChanged compares against.
     */
    private var fullName: String? = mEditProfileData.fullName
    private var dateOfBirth: String? = mEditProfileData.dateOfBirth
    private var gender: String? = mEditProfileData.gender
    private var mCountry: Country? = mEditProfileData.country
    private var mPhoneNumber: String? = mEditProfileData.phoneNumber
    private var mProfilePictureUrl: String? = mEditProfileData.profilePictureUrl

    /**
     * Emits only from onDeletePhotoClick, carrying the current gender or MALE's name when gender
     * is null.
     */
    val mUserGenderObservable: PublishSubject<String> = PublishSubject.create()
    /**
     * A BehaviorSubject replays the latest full-name validation result to a subscriber that
     * attaches after it was emitted.
     */
    var mEditProfileFormValidation: BehaviorSubject<ValidationModel<EditProfileValidationTypes>> =
        BehaviorSubject.create()

    /**
     * Country id and birth date are seeded so an unedited request still carries them; gender,
     * phone and name are written only by their setters or by validation.
     */
    init {
        mEditProfileRequest.countryId = mCountry?.id
        mEditProfileRequest.dateOfBirth = dateOfBirth
    }

    /**
     * Builds the snapshot from the edited values, but email always comes from the original data
     * because nothing here changes it.
     */
    fun getUserProfileData(): Single<EditProfileData> {
        return Single.just(
            EditProfileData(
                fullName = fullName,
                country = mCountry,
                dateOfBirth = dateOfBirth,
                profilePictureUrl = mProfilePictureUrl,
                gender = gender,
                phoneNumber = mPhoneNumber,
                email = mEditProfileData.email
            )
        )
    }

    private fun fillAllFieldsCorrectlyMessage(): Single<Status<Pair<String, FileData>>> {
        return Single.just(
            Status.Error(
                error = ErrorModel.Error(
                    errorMessage = StringModel(R.string.missing_fields)
                )
            )
        )
    }

    private fun profilePictureErrorMessage(): Single<Status<Pair<String, FileData>>> {
        return Single.just(
            Status.Error(
                error = ErrorModel.Error(
                    errorMessage = StringModel(R.string.profile_image_max_size)
                )
            )
        )
    }

    /**
     * The checks run in a fixed order, so a blank name returns the missing-fields error even when
     * the picture is also too large. An unchanged form yields Status.Idle and the use case is
     * never called.
     */
    fun callEditProfile(): Single<Status<Pair<String, FileData>>> {
        return if (validateEditProfileForm()) {
            if (isValidProfilePictureSize()) {
                if (isUserProfileDataChanged()) {
                    callEditProfile(ProgressTypes.FULL_PROGRESS)
                } else {
                    Single.just(Status.Idle())
                }
            } else {
                profilePictureErrorMessage()
            }
        } else {
            fillAllFieldsCorrectlyMessage()
        }
    }

    private fun validateEditProfileForm(): Boolean {
        // Calling validateFullName also publishes the result and copies a non-blank name into the
        // request, so the request holds the latest name before it is sent.
        return !validateFullName().shouldShow
    }

    //input Functions
    fun setCountry(country: Country?) {
        mEditProfileRequest.countryId = country?.id
        mCountry = country
    }

    fun setGender(genderKey: String?) {
        gender = genderKey
        mEditProfileRequest.gender = genderKey
    }

    fun setPhoneNumber(phoneNumber: String) {
        mEditProfileRequest.phoneNumber = phoneNumber
        mPhoneNumber = phoneNumber
    }

    /**
     * doOnSubscribe shows progress and both success and error hide it. onErrorReturn turns any
     * failure into Status.Error, so the returned Single does not signal an error to its
     * subscriber.
     */
    private fun callEditProfile(progressTypes: ProgressTypes = ProgressTypes.FULL_PROGRESS):
            Single<Status<Pair<String, FileData>>> {

        return mEditProfileUseCase.editProfile(mEditProfileRequest, "EDIT_PROFILE_TAG")
            .doOnSubscribe { onEditProfileSubscribe(progressTypes) }
            .map {
                mapEditProfileResponse(it)
            }
            .doOnSuccess {
                onEditProfileSuccess(progressTypes)
            }
            .doOnError {
                onEditProfileError(progressTypes)
            }.onErrorReturn {
                onEditProfileErrorReturn(it, progressTypes)
            }

    }

    fun setProfilePic(fileData: FileData?) {
        mProfilePic = fileData
    }

    private fun mapEditProfileResponse(editProfileResponse: Status<String>): Status<Pair<String, FileData>> {
        // Pairs the reply's data with whatever file is attached at mapping time, so the caller
        // gets both together.
        return Status.CopyStatus(editProfileResponse, Pair(editProfileResponse.data, mFileData) as Pair<String, FileData>)
    }

    //validations functions
    //validate user input
    fun setFullName(fullName: String) {
        this.fullName = fullName
        // Validating on every change keeps the UI's empty-field error in step with typing.
        validateFullName()
    }

    fun setBirthDate(dateOfBirth: String?) {
        mEditProfileRequest.dateOfBirth = dateOfBirth
        this.dateOfBirth = dateOfBirth
    }

    //show error messages on ui (empty field messages)
    private fun validateFullName(): ValidationModel<EditProfileValidationTypes> {
        return isFullNameBlank().also {
            mEditProfileFormValidation.onNext(it)
        }
    }

    private fun isFullNameBlank(): ValidationModel<EditProfileValidationTypes> {
        // isNullOrBlank treats a null name and whitespace such as "   " as empty.
        return if (fullName.isNullOrBlank()) {
            ValidationModel(
                shouldShow = true,
                errorMessage = R.string.empty_field,
                validationField = EditProfileValidationTypes.FULL_NAME
            )
        } else {
            mEditProfileRequest.fullName = this.fullName
            ValidationModel(
                validationField = EditProfileValidationTypes.FULL_NAME
            )
        }
    }


    fun onDeletePhotoClick() {
        // Clearing mFileData and the URL as well as the request's picture makes
        // isUserProfileDataChanged rely on the removal flag to report this change.
        mEditProfileRequest.removeProfilePicture = Constants.EditProfile.REMOVE_PROFILE_PICTURE_VALUE
        mFileData = null
        mProfilePictureUrl = null
        mEditProfileRequest.profilePicture = null
        mUserGenderObservable.onNext(gender ?: GenderKey.MALE.name)
    }

    fun setProfilePictureFile(fileData: FileData?) {
        mFileData = fileData
        // mFileData is assigned before the multipart body is built under the part name
        // "profile_picture".
        mEditProfileRequest.profilePicture = createFileMultipartBody("profile_picture")
    }

    private fun isValidProfilePictureSize(): Boolean {
        // With no file there is nothing to check, so it passes. The size is converted from bytes
        // to megabytes and compared with <=, so a file exactly at MAX_PROFILE_PICTURE_SIZE is
        // accepted.
        return if (mFileData != null) {
            mFileData?.let {
                Utils.bytesToMegaBytes(it.fileSize) <= Constants.Validations.MAX_PROFILE_PICTURE_SIZE
            } ?: false
        } else true
    }

    private fun onEditProfileSubscribe(progressTypes: ProgressTypes) {
        showProgress(show = true, progressTypes = progressTypes)
    }

    private fun onEditProfileError(progressTypes: ProgressTypes) {
        showProgress(show = false, progressTypes = progressTypes)
    }

    private fun onEditProfileSuccess(progressTypes: ProgressTypes) {
        showProgress(show = false, progressTypes = progressTypes)
    }

    private fun onEditProfileErrorReturn(
        throwable: Throwable,
        progressTypes: ProgressTypes
    ): Status<Pair<String, FileData>> {
        // Only the stack trace is printed; the caller receives a generic ErrorModel.Error with no
        // message from the throwable.
        com.ixnonix.ihfeducation.utils.Utils.printStackTrace(throwable)
        showProgress(show = false, progressTypes = progressTypes)
        return Status.Error(error = ErrorModel.Error())
    }

    fun onCountryClick(): Single<Status<Country>> {
        return Single.just(Status.Success(data = mCountry))
    }

    fun onGenderClick(): Single<GenderData> {
        // Comparisons ignore case, so "male" maps to MALE; a null or unrecognised gender maps to
        // NOT_TO_SAY.
        return if (gender.equals(GenderKey.MALE.name, true)) {
            Single.just(GenderData(GenderKey.MALE))
        } else if (gender.equals(GenderKey.FEMALE.name, true)) {
            Single.just(GenderData(GenderKey.FEMALE))
        } else
            Single.just(GenderData(GenderKey.NOT_TO_SAY))
    }

    // a null full name or phone number counts as unchanged
    private fun isUserProfileDataChanged(): Boolean {
        // Names are compared after trimming, so "Ann " versus "Ann" is unchanged, while phones are
        // compared exactly. Any attached file or the removal flag counts as a change, even if the
        // picture itself is the same.
        return (fullName != null && fullName?.trim() != mEditProfileData.fullName?.trim()) ||
                (mPhoneNumber != null && mPhoneNumber != mEditProfileData.phoneNumber) ||
                gender != mEditProfileData.gender ||
                mCountry != mEditProfileData.country ||
                mFileData != null ||
                dateOfBirth != mEditProfileData.dateOfBirth ||
                mEditProfileRequest.removeProfilePicture == Constants.EditProfile.REMOVE_PROFILE_PICTURE_VALUE
    }

    fun onUserLeaveEditProfile(): Single<Boolean> {
        // Wraps the same change check so the caller can decide whether leaving would discard
        // edits.
        return Single.just(isUserProfileDataChanged())
    }
}
