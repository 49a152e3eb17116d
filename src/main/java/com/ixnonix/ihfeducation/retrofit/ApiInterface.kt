/*
 * Declares the app's HTTP endpoints, and RetrofitModule has Retrofit build their implementation
 * from these annotations. Each method only builds a Call, and nothing is sent until that Call
 * runs. RetrofitConfigurations.executeApiCall runs such a Call synchronously with execute() and
 * tracks it by tag, so cancelRetrofitRequest can stop it. It then unwraps the result into
 * APIResponse or PagingApiResponse. Every method that takes pageIndex and pageSize returns
 * PagingApiResponse. Request bodies and wrapped responses are class types, so the scalars
 * converter passes them by and Gson converts them. Every method takes a @HeaderMap whose entries
 * become request headers.
 */
package com.ixnonix.ihfeducation.retrofit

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
import com.ixnonix.ihfeducation.data.models.rule.ChapterDetails
import com.ixnonix.ihfeducation.data.models.rule.ItemModule
import com.ixnonix.ihfeducation.data.models.rule.ItemRule
import com.ixnonix.ihfeducation.data.models.set_password.SetPasswordRequest
import com.ixnonix.ihfeducation.data.models.verification.VerificationRequest
import com.ixnonix.ihfeducation.data.models.view_profile.ViewProfileResponse

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A Call obtained here can be executed only once, so a retry needs call.clone() or a fresh call to
 * the method.
 */
interface ApiInterface {

    /**
     * With no leading slash, the path is appended to the base URL's own path. Paths starting with
     * "/" below resolve from the host root instead, and the two agree only while the base URL has
     * no path.
     */
    @POST("api/v1/user/login")
    fun loginWithUsernameAndPassword(
        @Body userLoginRequest: UserLoginRequest,
        @HeaderMap requestHeader:  Map<String, String>
    ): Call<APIResponse<LoginResponse>>

    /**
     * Shares the LoginResponse wrapper with loginWithUsernameAndPassword and socialRegistration.
     */
    @POST("api/v1/user/social/login")
    fun socialLogin(
        @Body socialLoginRequest: SocialLoginRequest,
        @HeaderMap requestHeader: Map<String, String>
    ): Call<APIResponse<LoginResponse>>

    /**
     * Answers with LoginResponse, not the APIResponse<Any> that signUp returns.
     */
    @POST("api/v1/user/social/register")
    fun socialRegistration(
        @Body socialRegistrationRequest: SocialRegistrationRequest,
        @HeaderMap requestHeader: Map<String, String>
    ): Call<APIResponse<LoginResponse>>

    /**
     * Because data is typed Any, Gson builds plain maps, lists, strings, Doubles or booleans from
     * it, so it must not be cast to a model class.
     */
    @POST("api/v1/user/register")
    fun signUp(
        @Body registerRequest: RegisterRequest,
        @HeaderMap headersMap: Map<String, String>
    ): Call<APIResponse<Any>>

    /**
     * The LogoutRequest is written to the body as JSON by the Gson converter.
     */
    @POST("api/v1/user/logout")
    fun logout(
        @Body logoutRequest: LogoutRequest,
        @HeaderMap headersMap: Map<String, String>
    ): Call<APIResponse<Any>>
    /**
     * Shares the path api/v1/user/otp with resendVerificationEmail. Only the body class differs,
     * so the JSON fields Gson writes from each request decide what the server receives.
     */
    @POST("api/v1/user/otp")
    fun resetPassword(
        @Body resetPasswordRequest: ResetPasswordRequest,
        @HeaderMap headersMap: Map<String, String>
    ): Call<APIResponse<Any>>
    /**
     * Same endpoint as resetPassword, so changing one path leaves the other unchanged.
     */
    @POST("api/v1/user/otp")
    fun resendVerificationEmail(
        @Body resendVerificationEmailRequest: ResendVerificationEmailRequest,
        @HeaderMap headersMap: Map<String, String>
    ): Call<APIResponse<Any>>

    /**
     * The leading slash resolves this path from the host root, so any path in the base URL is
     * dropped for this call.
     */
    @POST("/api/v1/user/reset-password-mobile")
    fun setPassword(
        @Body setPasswordRequest: SetPasswordRequest,
        @HeaderMap headersMap: Map<String, String>
    ): Call<APIResponse<Any>>

    /**
     * Leading slash as in setPassword. It returns the APIResponse<Any> type that
     * VerificationUseCase receives wrapped in Status.
     */
    @POST("/api/v1/user/verify-otp")
    fun sendVerificationCode(
        @Body verificationRequest: VerificationRequest,
        @HeaderMap headersMap: Map<String, String>
    ): Call<APIResponse<Any>>

    /**
     * profilePicture is left out when null. String values in the PartMap go out as plain-text parts
     * through the scalars converter, which is registered first.
     */
    @Multipart
    @POST("api/v1/user/edit")
    fun editProfile(
        @Part profilePicture: MultipartBody.Part?,
        @PartMap editProfileRequest: Map<String, String>,
        @HeaderMap headersMap: Map<String, String>
    ): Call<APIResponse<Any>>

    /**
     * Takes headers only, and the leading slash resolves it from the host root.
     */
    @GET("/api/v1/ihf_rules_interpretation/home_page")
    fun getHomeRules(
        @HeaderMap headersMap: Map<String, String>
    ): Call<APIResponse<HomeRuleResponse>>

    /**
     * The platform value is URL-encoded into the query, so "android" gives
     * api/v1/platform-management?platform=android.
     */
    @GET("api/v1/platform-management")
    fun shouldForceUpdate(
        @Query("platform")
        platform: String,
        @HeaderMap headersMap: Map<String, String>
    ): Call<APIResponse<ForceUpdateResponse>>

    /**
     * Takes nothing besides headers, so every call requests the same URL.
     */
    @GET("api/v1/content_pages")
    fun contentPages(
        @HeaderMap headersMap: Map<String, String>
    ): Call<APIResponse<ContentPagesResponse>>


    /**
     * The Int? parameters let Retrofit leave out any query whose value is null. For example,
     * getPersonaList(null, null, 1, headers) requests api/v1/personas?home_list=1.
     */
    @GET("api/v1/personas")
    fun getPersonaList(
        @Query("pageIndex")
        pageIndex: Int?,
        @Query("pageSize")
        pageSize: Int?,
        @Query("home_list")
        homePersona: Int?,
        @HeaderMap headersMap: Map<String, String>
    ): Call<PagingApiResponse<ArrayList<PersonaItem>>>

    /**
     * Unlike getPersonaList, the paging values are non-null and always sent. For example,
     * pageIndex 0 and pageSize 10 add ?pageIndex=0&pageSize=10.
     */
    @GET("/api/v1/ihf_rules_interpretation/quick_links")
    fun getQuickLinks(
        @Query("pageIndex")
        pageIndex: Int,
        @Query("pageSize")
        pageSize: Int,
        @HeaderMap headersMap: Map<String, String>
    ): Call<PagingApiResponse<ArrayList<ItemQuickLink>>>

    /**
     * sectionId replaces {section_id} before the queries are added. For example, sectionId 7,
     * pageIndex 1 and pageSize 20 give
     * /api/v1/ihf_rules_interpretation/section/7/chapters?pageIndex=1&pageSize=20.
     */
    @GET("/api/v1/ihf_rules_interpretation/section/{section_id}/chapters")
    fun getRuleChapters(
        @Path("section_id")
        sectionId: Int,
        @Query("pageIndex")
        pageIndex: Int,
        @Query("pageSize")
        pageSize: Int,
        @HeaderMap headersMap: Map<String, String>
    ): Call<PagingApiResponse<ArrayList<ItemRule>>>

    /**
     * Paged, yet it returns one ChapterDetails object rather than a list inside PagingApiResponse.
     */
    @GET("/api/v1/ihf_rules_interpretation/chapter/{chapter_id}/modules")
    fun getRuleModules(
        @Path("chapter_id")
        chapterId: Int,
        @Query("pageIndex")
        pageIndex: Int,
        @Query("pageSize")
        pageSize: Int,
        @HeaderMap headersMap: Map<String, String>
    ): Call<PagingApiResponse<ChapterDetails>>

    /**
     * moduleId fills {module_id}, and with no paging the result comes back in APIResponse.
     */
    @GET("/api/v1/ihf_rules_interpretation/module/{module_id}/details")
    fun getModuleDetails(
        @Path("module_id")
        moduleId: Int,
        @HeaderMap headersMap: Map<String, String>
    ): Call<APIResponse<ModuleDetailsResponse>>

    /**
     * Headers only, with a relative path that has no leading slash.
     */
    @GET("api/v1/contact_us")
    fun getContactUsInfo(
        @HeaderMap headersMap: Map<String, String>
    ): Call<APIResponse<ContactUsResponse>>

    /**
     * All five queries are always sent, in parameter order. For example, id 3, type 1, moduleId 9,
     * pageIndex 0 and pageSize 10 give ?id=3&type=1&module_id=9&pageIndex=0&pageSize=10.
     */
    @GET("/api/v1/ihf_rules_interpretation/related_modules")
    fun getRelatedModules(
        @Query("id")
        id: Int,
        @Query("type")
        type: Int,
        @Query("module_id")
        moduleId: Int,
        @Query("pageIndex")
        pageIndex: Int,
        @Query("pageSize")
        pageSize: Int,
        @HeaderMap headersMap: Map<String, String>
    ): Call<PagingApiResponse<ArrayList<ItemModule>>>

    /**
     * Each of the four Int arguments becomes its own query parameter, added after the query text
     * already written in the path.
     */
    @GET("api/v1/user/profile?experiences_info")
    fun getUserProfile(
        @Query("experiences_info")
        experiencesInfo: Int,
        @Query("activities")
        activities: Int,
        @Query("courses")
        courses: Int,
        @Query("tests")
        tests: Int,
        @HeaderMap headersMap: Map<String, String>
    ): Call<APIResponse<ViewProfileResponse>>

    /**
     * Paged list of Activity records, and both paging values are required.
     */
    @GET("api/v1/user/activities-records")
    fun getActivitiesList(
        @Query("pageIndex")
        pageIndex: Int,
        @Query("pageSize")
        pageSize: Int,
        @HeaderMap headersMap: Map<String, String>
    ): Call<PagingApiResponse<ArrayList<Activity>>>

    /**
     * Same paging shape as getActivitiesList, returning Experiences items.
     */
    @GET("api/v1/user/experiences-info")
    fun getExperienceInfoList(
        @Query("pageIndex")
        pageIndex: Int,
        @Query("pageSize")
        pageSize: Int,
        @HeaderMap headersMap: Map<String, String>
    ): Call<PagingApiResponse<ArrayList<Experiences>>>
     /**
      * Unpaged, so the whole country list comes back inside APIResponse rather than
      * PagingApiResponse.
      */
     @GET("api/v1/countries/list")
     fun getCountriesList(
         @HeaderMap headersMap: Map<String, String>
     ): Call<APIResponse<ArrayList<Country>>>


    /**
     * APIResponse<String> is not a bare String, so the scalars converter skips it and Gson parses
     * the wrapper, reading data as a String.
     */
    @POST("api/v1/user/activity-records/manage")
    fun manageUserActivities(
        @Body manaActivityRequest: ManageActivitiesRequest,
        @HeaderMap headersMap: Map<String, String>
    ): Call<APIResponse<String>>

    /**
     * Unlike manageUserActivities and managePersonas, data here is typed Any.
     */
    @POST("api/v1/user/exp-info/manage")
    fun manageUserExperience(
        @Body manageExperienceRequest: ManageExperienceRequest,
        @HeaderMap headersMap: Map<String, String>
    ):  Call<APIResponse<Any>>

    /**
     * Headers come before the body here. Retrofit matches parameters by annotation, not position,
     * so the order changes nothing in the request.
     */
    @POST("api/v1/user/personas/manage")
    fun managePersonas(
        @HeaderMap headersMap: Map<String, String>,
        @Body managePersonaRequest: ManagePersonaRequest
    ): Call<APIResponse<String>>

    /**
     * The request goes out as JSON through Gson, and the reply's data is untyped.
     */
    @POST("api/v1/user/password/change")
    fun changePassword(
        @Body changePasswordRequest: ChangePasswordRequest,
        @HeaderMap headersMap: Map<String, String>
    ): Call<APIResponse<Any>>


    /**
     * Feedback is posted as a JSON body, and the result is untyped like signUp's.
     */
    @POST("api/v1/feedback")
    fun sendFeedback(
        @Body feedbackRequest: FeedbackRequest,
        @HeaderMap headersMap: Map<String, String>
    ): Call<APIResponse<Any>>



}
