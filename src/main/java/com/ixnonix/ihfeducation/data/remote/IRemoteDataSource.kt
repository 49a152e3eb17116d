/*
 * Declares the contract for every server call the app makes: each method takes its request data, a
 * tag string and a header map, and gives back a typed response wrapper. Single results come
 * wrapped in APIResponse, while most listing calls, and getRuleModules with its single
 * ChapterDetails payload, come wrapped in PagingApiResponse. Every method except cancelRequest
 * returns its result directly, with no suspend or callback, so the calling thread waits until the
 * response object exists. cancelRequest takes only a tag, of the same type the other calls
 * receive.
 */
package com.ixnonix.ihfeducation.data.remote

import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.change_password.ChangePasswordRequest
import com.ixnonix.ihfeducation.data.models.contactUs.ContactUsResponse
import com.ixnonix.ihfeducation.data.models.contentpages.ContentPagesResponse
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.FeedbackRequest
import com.ixnonix.ihfeducation.data.models.dto.ManageActivitiesRequest
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.dto.RegisterRequest
import com.ixnonix.ihfeducation.data.models.dto.ResendVerificationEmailRequest
import com.ixnonix.ihfeducation.data.models.dto.ResetPasswordRequest
import com.ixnonix.ihfeducation.data.models.dto.SocialLoginRequest
import com.ixnonix.ihfeducation.data.models.dto.SocialRegistrationRequest
import com.ixnonix.ihfeducation.data.models.dto.UserLoginRequest
import com.ixnonix.ihfeducation.data.models.experienceinfo.ManageExperienceRequest
import com.ixnonix.ihfeducation.data.models.force_update.ForceUpdateResponse
import com.ixnonix.ihfeducation.data.models.homeruleresponse.HomeRuleResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.Activity
import com.ixnonix.ihfeducation.data.models.loginresponse.Country
import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.data.models.logout.LogoutRequest
import com.ixnonix.ihfeducation.data.models.moduledetails.ModuleDetailsResponse
import com.ixnonix.ihfeducation.data.models.personas.ManagePersonaRequest
import com.ixnonix.ihfeducation.data.models.personas.PersonaItem
import com.ixnonix.ihfeducation.data.models.quicklinks.ItemQuickLink
import com.ixnonix.ihfeducation.data.models.relatedmodules.RelatedModulesRequest
import com.ixnonix.ihfeducation.data.models.rule.ChapterDetails
import com.ixnonix.ihfeducation.data.models.rule.ItemModule
import com.ixnonix.ihfeducation.data.models.rule.ItemRule
import com.ixnonix.ihfeducation.data.models.rulechapters.RuleChapterRequest
import com.ixnonix.ihfeducation.data.models.rulemodule.RuleModuleRequest
import com.ixnonix.ihfeducation.data.models.set_password.SetPasswordRequest
import com.ixnonix.ihfeducation.data.models.verification.VerificationRequest
import com.ixnonix.ihfeducation.data.models.view_profile.ViewProfileResponse

import java.util.ArrayList

import okhttp3.MultipartBody

/**
 * Nothing here has a default body, so an implementation must supply every method, including
 * cancelRequest.
 */
interface IRemoteDataSource {

    fun shouldForceUpdate(platform: String, tag: String, headersMap: Map<String, String>): APIResponse<ForceUpdateResponse>

    fun loginWithUsernameAndPassword(userLoginRequest: UserLoginRequest, tag: String, headersMap: Map<String, String>): APIResponse<LoginResponse>

    fun contentPages(tag: String, headersMap: Map<String, String>): APIResponse<ContentPagesResponse>

    /**
     * The payload type is Any, so a caller must cast whatever data comes back before using it; the
     * same holds for the other write calls that return APIResponse<Any>.
     */
    fun singUp(registerRequest: RegisterRequest, tag: String, headersMap: Map<String, String>): APIResponse<Any>

    /**
     * It has no return value, so a caller cannot learn from this call alone whether anything was
     * cancelled.
     */
    fun cancelRequest(tag: String)

    /**
     * The headers go to Retrofit's header map, which takes no null map.
     */
    fun resendVerificationEmail(resendVerificationEmailRequest: ResendVerificationEmailRequest, tag: String, headersMap: Map<String, String>): APIResponse<Any>

    fun sendVerificationCode(verificationRequest: VerificationRequest, tag: String, headersMap: Map<String, String>): APIResponse<Any>

    fun resetPassword(resetPasswordRequest: ResetPasswordRequest, tag: String, headersMap: Map<String, String>): APIResponse<Any>

    fun changePassword(changePasswordRequest: ChangePasswordRequest, tag: String, headersMap: Map<String, String>): APIResponse<Any>

    fun setPassword(setPasswordRequest: SetPasswordRequest, tag: String, headersMap: Map<String, String>): APIResponse<Any>

    fun logout(logoutRequest: LogoutRequest, tag: String, headersMap: Map<String, String>): APIResponse<Any>

    fun getRuleChapters(ruleChapterRequest: RuleChapterRequest, tag: String, headersMap: Map<String, String>): PagingApiResponse<ArrayList<ItemRule>>

    /**
     * Unlike the other paging calls, the paging wrapper here holds one ChapterDetails object
     * rather than a list.
     */
    fun getRuleModules(ruleModuleRequest: RuleModuleRequest, tag: String, headersMap: Map<String, String>): PagingApiResponse<ChapterDetails>

    fun getHomeRules(tag: String, headersMap: Map<String, String>): APIResponse<HomeRuleResponse>

    /**
     * The four Int limits have no defaults, so every caller must pass all four. They share one
     * type, so the compiler will not catch a swap between them; their order is activities,
     * experiences, courses, then tests.
     */
    fun getUserProfile(activitiesLimit: Int, experiencesInfoLimit: Int, coursesLimit: Int, testsLimit: Int, tag: String, headersMap: Map<String, String>): APIResponse<ViewProfileResponse>

    fun socialLogin(socialLoginRequest: SocialLoginRequest, tag: String, headersMap: Map<String, String>): APIResponse<LoginResponse>

    fun socialRegistration(socialRegistrationRequest: SocialRegistrationRequest, tag: String, headersMap: Map<String, String>): APIResponse<LoginResponse>

    fun sendFeedback(feedbackRequest: FeedbackRequest, tag: String, headersMap: Map<String, String>): APIResponse<Any>

    fun getActivitiesList(pagingModel: PagingModel, tag: String, headersMap: Map<String, String>): PagingApiResponse<ArrayList<Activity>>

    fun getExperienceInfoList(pagingModel: PagingModel, tag: String, headersMap: Map<String, String>): PagingApiResponse<ArrayList<Experiences>>

    /**
     * This call and managePersona return APIResponse<String>, while the other write calls return
     * APIResponse<Any>, so the payload types differ across these write calls.
     */
    fun manageUserActivities(manaActivityRequest: ManageActivitiesRequest, tag: String, headersMap: Map<String, String>): APIResponse<String>

    fun manageUserExperiences(manageExperienceRequest: ManageExperienceRequest, tag: String, headersMap: Map<String, String>): APIResponse<Any>

    /**
     * This is the only method whose paging input can be null, and homePersona can be null too, so
     * an implementation must handle a null for each of them.
     */
    fun getPersonList(pagingModel: PagingModel?, homePersona: Int?, tag: String, headersMap: Map<String, String>): PagingApiResponse<ArrayList<PersonaItem>>

    /**
     * The request object comes last here, after the headers, unlike the other calls where it comes
     * first; named arguments keep call sites clear.
     */
    fun managePersona(tag: String, headersMap: Map<String, String>, managePersonaRequest: ManagePersonaRequest): APIResponse<String>

    fun getQuickLinks(pagingModel: PagingModel, tag: String, headersMap: Map<String, String>): PagingApiResponse<ArrayList<ItemQuickLink>>
    /**
     * moduleId is a non-null Int, so a caller must already hold an id before asking for a module's
     * details.
     */
    fun getModuleDetails(moduleId: Int, tag: String, headersMap: Map<String, String>): APIResponse<ModuleDetailsResponse>

    fun getContactUsInfo(tag: String, headersMap: Map<String, String>): APIResponse<ContactUsResponse>

    fun getRelatedModules(
        relatedModulesRequest: RelatedModulesRequest,
        tag: String,
        headersMap: Map<String, String>
    ): PagingApiResponse<ArrayList<ItemModule>>

    /**
     * The headers come before the tag here, the reverse of most methods. Because a Map and a
     * String differ in type, swapped positional arguments fail to compile rather than going out
     * wrong. No request body is sent.
     */
    fun getCountriesList(headersMap: Map<String, String>, tag: String) : APIResponse<ArrayList<Country>>

    /**
     * The picture part is optional (null when the picture is unchanged), while the other profile
     * fields travel as a string map alongside it in one multipart request. Headers again precede
     * the tag.
     */
    fun editProfile(
        profilePicture: MultipartBody.Part?,
        editProfileRequest: Map<String, String>,
        headersMap: Map<String, String>,
        tag: String
    ): APIResponse<Any>
}
