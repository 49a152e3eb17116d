/*
 * Implements IRemoteDataSource by building each request as an ApiInterface call and running it
 * through helpers inherited from RetrofitConfigurations, then returning the helper's result
 * unchanged. Endpoints that yield one object go through executeAPIResponseCall and come back as
 * APIResponse. Endpoints that take a page index and size go through executePagingAPIResponseCall
 * and come back as PagingApiResponse. Every call takes a HeadersMap, which is passed into the
 * Retrofit method, and a tag, which goes to the helper; cancelRequest hands a tag to the inherited
 * cancelRetrofitRequest. The only state held is the injected ApiInterface, and the order of calls
 * between methods does not matter.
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
import com.ixnonix.ihfeducation.retrofit.ApiInterface
import com.ixnonix.ihfeducation.retrofit.RetrofitConfigurations
import okhttp3.MultipartBody
import java.util.ArrayList

/**
 * Every override below follows one shape: call one mRetrofitInterface method with the request data
 * and headers, then pass the resulting call and the tag to an inherited execute helper. A new
 * endpoint should pick the helper that matches its return wrapper: APIResponse or
 * PagingApiResponse.
 */
class RemoteDataSource(private val mRetrofitInterface: ApiInterface) : RetrofitConfigurations(), IRemoteDataSource {

    /**
     * Does no work of its own: it forwards the tag to the inherited cancelRetrofitRequest. That
     * tag has the same kind of value every other method passes to the execute helpers.
     */
    override fun cancelRequest(tag: String) {
        cancelRetrofitRequest(tag)
    }

    /**
     * The request object and headers go straight to the Retrofit method; nothing is checked or
     * changed here, so field rules belong to UserLoginRequest or the server.
     */
    override fun loginWithUsernameAndPassword(userLoginRequest: UserLoginRequest, tag: String, headersMap: HeadersMap): APIResponse<LoginResponse> =
        executeAPIResponseCall(mRetrofitInterface.loginWithUsernameAndPassword(userLoginRequest, headersMap), tag)

    /**
     * Returns the same LoginResponse type as username login and socialRegistration, so callers can
     * treat all three sign-in paths alike.
     */
    override fun socialLogin(
        socialLoginRequest: SocialLoginRequest,
        tag: String,
        headersMap: HeadersMap
    ): APIResponse<LoginResponse> {
        return executeAPIResponseCall(
            mRetrofitInterface.socialLogin(socialLoginRequest, headersMap),
            tag
        )
    }

    override fun socialRegistration(
        socialRegistrationRequest: SocialRegistrationRequest,
        tag: String,
        headersMap: HeadersMap
    ): APIResponse<LoginResponse> {
        return executeAPIResponseCall(
            mRetrofitInterface.socialRegistration(socialRegistrationRequest, headersMap),
            tag
        )
    }

    /**
     * Delegates to ApiInterface.signUp. The body is typed Any, so callers read only the
     * APIResponse wrapper and not a typed payload.
     */
    override fun singUp(registerRequest: RegisterRequest, tag: String, headersMap: HeadersMap): APIResponse<Any> =
        executeAPIResponseCall(mRetrofitInterface.signUp(registerRequest, headersMap), tag)

    override fun resetPassword(resetPasswordRequest: ResetPasswordRequest, tag: String, headersMap: HeadersMap): APIResponse<Any> {
        return executeAPIResponseCall(mRetrofitInterface.resetPassword(resetPasswordRequest,headersMap),tag)
    }

    override fun contentPages(tag: String, headersMap: HeadersMap): APIResponse<ContentPagesResponse> {
        return executeAPIResponseCall(mRetrofitInterface.contentPages(headersMap),tag)
    }

    override fun resendVerificationEmail(
        resendVerificationEmailRequest: ResendVerificationEmailRequest,
        tag: String,
        headersMap: HeadersMap
    ): APIResponse<Any> =
        executeAPIResponseCall(mRetrofitInterface.resendVerificationEmail(resendVerificationEmailRequest, headersMap), tag)

    /**
     * The paging model may be null. In that case the safe calls pass null for both pageIndex and
     * pageSize. For example, getPersonList(null, 1, tag, headers) sends pageIndex = null, pageSize
     * = null and homePersona = 1. homePersona is passed on as given, including null.
     */
    override fun getPersonList(pagingModel: PagingModel?,homePersona: Int?,tag: String, headersMap: HeadersMap): PagingApiResponse<ArrayList<PersonaItem>> {
        return executePagingAPIResponseCall(mRetrofitInterface.getPersonaList(pageIndex = pagingModel?.pageIndex,pageSize = pagingModel?.pageSize,
            homePersona = homePersona,headersMap),tag)
    }

    /**
     * Unlike most methods, this one takes headers before the request object. The result is typed
     * String instead of Any.
     */
    override fun managePersona(
        tag: String,
        headersMap: HeadersMap,
        managePersonaRequest: ManagePersonaRequest
    ): APIResponse<String> {
        return executeAPIResponseCall(mRetrofitInterface.managePersonas(headersMap, managePersonaRequest), tag)
    }

    override fun getUserProfile(
        activitiesLimit: Int,
        experiencesInfoLimit: Int,
        coursesLimit: Int,
        testsLimit: Int,
        tag: String,
        headersMap: HeadersMap
    ): APIResponse<ViewProfileResponse> {
        // Argument order matters here: ApiInterface.getUserProfile takes the experiences limit
        // first and the activities limit second, which is the reverse of this method's own
        // parameters. Any change to either signature must keep the limits lined up.
        return executeAPIResponseCall(mRetrofitInterface.getUserProfile(experiencesInfoLimit,activitiesLimit,coursesLimit,testsLimit,headersMap),tag)
    }

    /**
     * PagingModel is non-null here, unlike in getPersonList, so both pageIndex and pageSize are
     * always read from it.
     */
    override fun getActivitiesList(
        pagingModel: PagingModel,
        tag: String,
        headersMap: HeadersMap
    ): PagingApiResponse<ArrayList<Activity>> {
        return executePagingAPIResponseCall(mRetrofitInterface.getActivitiesList(pagingModel.pageIndex,pagingModel.pageSize,headersMap),tag)
    }

    override fun manageUserActivities(
        manaActivityRequest: ManageActivitiesRequest,
        tag: String,
        headersMap: HeadersMap
    ): APIResponse<String> {
        return executeAPIResponseCall(mRetrofitInterface.manageUserActivities(manaActivityRequest,headersMap),tag)
    }

    override fun changePassword(
        changePasswordRequest: ChangePasswordRequest,
        tag: String,
        headersMap: HeadersMap
    ): APIResponse<Any> {
        return executeAPIResponseCall(mRetrofitInterface.changePassword(changePasswordRequest,headersMap), tag)
    }

    override fun logout(logoutRequest: LogoutRequest, tag: String,headersMap: HeadersMap): APIResponse<Any> {
        return executeAPIResponseCall(mRetrofitInterface.logout(logoutRequest,headersMap), tag)
    }

    override fun getContactUsInfo(tag: String, headersMap: HeadersMap): APIResponse<ContactUsResponse> {
        return executeAPIResponseCall(mRetrofitInterface.getContactUsInfo(headersMap), tag)
    }

    override fun sendFeedback(feedbackRequest: FeedbackRequest, tag: String, headersMap: HeadersMap): APIResponse<Any> {
        return executeAPIResponseCall(mRetrofitInterface.sendFeedback(feedbackRequest,headersMap), tag)
    }

    /**
     * The parameters come in the order headersMap then tag, unlike most methods here.
     * profilePicture may be null and is passed through unchanged alongside the string field map.
     */
    override fun editProfile(
        profilePicture: MultipartBody.Part?,
        editProfileRequest: Map<String, String>,
        headersMap: HeadersMap,
        tag: String
    ): APIResponse<Any> {
        // The multipart part, the form map and the headers are handed to ApiInterface.editProfile
        // in that order.
        return executeAPIResponseCall(mRetrofitInterface.editProfile(profilePicture,editProfileRequest,headersMap),tag)
    }
    /**
     * This follows the same paging pattern as getActivitiesList: index and size come from a
     * non-null PagingModel.
     */
    override fun getExperienceInfoList(
        pagingModel: PagingModel,
        tag: String,
        headersMap: HeadersMap
    ): PagingApiResponse<ArrayList<Experiences>> {
        return executePagingAPIResponseCall(mRetrofitInterface.getExperienceInfoList(pagingModel.pageIndex,pagingModel.pageSize,headersMap),tag)
    }

    override fun manageUserExperiences(
        manageExperienceRequest: ManageExperienceRequest,
        tag: String,
        headersMap: HeadersMap
    ): APIResponse<Any> {
        return executeAPIResponseCall(mRetrofitInterface.manageUserExperience(manageExperienceRequest, headersMap),tag)
    }

    /**
     * Headers come before tag in the parameter list. The call is not paged, so the full list
     * arrives in one APIResponse.
     */
    override fun getCountriesList(headersMap: HeadersMap, tag: String): APIResponse<ArrayList<Country>> =
        executeAPIResponseCall(mRetrofitInterface.getCountriesList(headersMap), tag)

    /**
     * The platform string is passed to the server as is; this method adds no default or check.
     */
    override fun shouldForceUpdate(
        platform: String,
        tag: String,
        headersMap: HeadersMap
    ): APIResponse<ForceUpdateResponse> {
        return executeAPIResponseCall(mRetrofitInterface.shouldForceUpdate(platform,headersMap),tag)
    }

    /**
     * The chapter request carries its own id, pageIndex and pageSize. All three are unpacked in
     * that order into the Retrofit call.
     */
    override fun getRuleChapters(
        ruleChapterRequest: RuleChapterRequest,
        tag: String,
        headersMap: HeadersMap
    ): PagingApiResponse<ArrayList<ItemRule>> =
        executePagingAPIResponseCall(
            mRetrofitInterface.getRuleChapters(
                ruleChapterRequest.id,
                ruleChapterRequest.pageIndex,
                ruleChapterRequest.pageSize,
                headersMap
            ), tag
        )

    /**
     * This call takes only headers. The HomeRuleResponse is wrapped as a single object, not paged.
     */
    override fun getHomeRules(
        tag: String,
        headersMap: HeadersMap
    ): APIResponse<HomeRuleResponse> =
        executeAPIResponseCall(
            mRetrofitInterface.getHomeRules(headersMap), tag
        )

    /**
     * Five values are unpacked in the order id, type, moduleId, pageIndex, pageSize. Swapping any
     * two would send the wrong value to the endpoint, because the ApiInterface call takes them by
     * position.
     */
    override fun getRelatedModules(
        relatedModulesRequest: RelatedModulesRequest,
        tag: String,
        headersMap: HeadersMap
    ): PagingApiResponse<ArrayList<ItemModule>> =
        executePagingAPIResponseCall(
            mRetrofitInterface.getRelatedModules(
                relatedModulesRequest.id,
                relatedModulesRequest.type,
                relatedModulesRequest.moduleId,
                relatedModulesRequest.pageIndex,
                relatedModulesRequest.pageSize,
                headersMap
            ), tag
        )

    /**
     * The verification request goes to the endpoint unchanged, and the result body is untyped
     * (Any).
     */
    override fun sendVerificationCode(
        verificationRequest: VerificationRequest,
        tag: String,
        headersMap: HeadersMap
    ): APIResponse<Any> =
        executeAPIResponseCall(
            mRetrofitInterface.sendVerificationCode(verificationRequest, headersMap), tag
        )

    /**
     * This has the same shape as resetPassword and changePassword: request and headers in, with an
     * APIResponse<Any> out.
     */
    override fun setPassword(
        setPasswordRequest: SetPasswordRequest,
        tag: String,
        headersMap: HeadersMap
    ): APIResponse<Any> =
        executeAPIResponseCall(
            mRetrofitInterface.setPassword(setPasswordRequest, headersMap), tag
        )

    /**
     * Paged like the other list endpoints, with index and size read from a non-null PagingModel.
     */
    override fun getQuickLinks(pagingModel: PagingModel,
                               tag: String,
                               headersMap: HeadersMap): PagingApiResponse<ArrayList<ItemQuickLink>> {
        return executePagingAPIResponseCall(
            mRetrofitInterface.getQuickLinks(pagingModel.pageIndex, pagingModel.pageSize, headersMap),tag)
    }

    /**
     * This uses the paging helper, but the payload is a single ChapterDetails rather than an
     * ArrayList. The paging wrapper here does not always hold a list.
     */
    override fun getRuleModules(
        ruleModuleRequest: RuleModuleRequest,
        tag: String,
        headersMap: HeadersMap
    ): PagingApiResponse<ChapterDetails> =
        executePagingAPIResponseCall(
            mRetrofitInterface.getRuleModules(
                ruleModuleRequest.id,
                ruleModuleRequest.pageIndex,
                ruleModuleRequest.pageSize,
                headersMap
            ), tag
        )

    /**
     * Only the module id and headers are sent, and the details come back as a single APIResponse
     * without paging.
     */
    override fun getModuleDetails(
        moduleId: Int,
        tag: String,
        headersMap: HeadersMap
    ): APIResponse<ModuleDetailsResponse> =
        executeAPIResponseCall(
            mRetrofitInterface.getModuleDetails(moduleId, headersMap), tag
        )
}
