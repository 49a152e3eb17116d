/*
 * Gathers the app's fixed values in one tree of nested objects: API paths and request tags,
 * preference and bundle keys, deep link names, permission names, paging defaults and small numeric
 * codes. Everything is a compile-time const except three helper functions and
 * FacebookKeys.FIELDS_VALUES, which is built on first use. Two of the helpers chain:
 * getYoutubeThumbnail calls getYoutubeVideoId and returns null whenever that does.
 * Deeplink.buildScreenDeepLink stands alone, and none of the helpers keep state. Because const
 * values are inlined at each use site, changing one takes effect only after the code that reads it
 * is recompiled.
 */
package com.ixnonix.ihfeducation.utils

import android.Manifest
import android.net.Uri

object Constants {
    object General {
        /**
         * DEFAULT_INDEX and NO_INDEX both hold -1, a value no list position can take, so either
         * works as a marker for "no position".
         */
        const val DEFAULT_INDEX = -1
        const val ZERO = 0
        const val START_INDEX = 0

        /**
         * Holds an empty string, unlike DefaultResponseConstants.EMPTY_STRING, which holds a dash.
         * The import decides which one a bare EMPTY_STRING refers to.
         */
        const val EMPTY_STRING = ""
        const val DASH_WITH_SPACES = "-   "
        const val DASH = "-"
        const val DOT = "."

        const val SCALE_DOWN_FACTOR = 0.7f
        const val SCALE_UP_FACTOR = 1f
        const val SCALE_ANIMATION_DURATION = 100L

        /**
         * Pattern for String.format. For example, 2.71828 becomes "2.718", rounded half up at the
         * third decimal.
         */
        const val THREE_DECIMAL_DIGITS_FORMAT = "%.3f"

        /**
         * One million, the decimal megabyte. Multiplied by Validations.MAX_PROFILE_PICTURE_SIZE it
         * gives 5,000,000.
         */
        const val BYTES = 1000000
        const val START_PHONE_NUMBER_INDEX = 4
        const val LATEST_CHAPTERS_SIZE = 3
        const val RESET_PASSWORD_START_INDEX = 27

        const val NO_SELECTED_COUNTRY = 0

        const val FEEDBACK_REQUEST_KEY = "feed_back_request_key"


        const val MODULES_COUNT = 2
        const val MODULE_DETAILS_TOPICS_COUNT = 2

        const val GRID_SPAN_COUNT= 2
        const val SECONDS_IN_MINUTE = 60
        /**
         * Folded to 3600 at compile time. For example, 7,384 seconds divided by it gives 2 whole
         * hours, and the remainder of 184 divided by SECONDS_IN_MINUTE gives 3 minutes.
         */
        const val SECONDS_IN_HOUR = 60 * 60

        const val SOCIAL_ACCOUNT = 1
        const val HONOR_CODE_INDEX = 4

        const val TWO = 2

        const val FEEDBACK_TYPE = "feedback_type"
        const val MAIN_NAVIGATE_TO = "MAIN_NAVIGATE_TO"

        const val LOGIN_FROM = "LOGIN_FROM"

        const val LATEST_SECTION_SIZE = 2

        const val DEVICE_TYPE = 1

        const val AGE_14 = 14

        const val TUTORIALS_NUMBER_OF_TABS = 3

        const val PREFERRED_PERSONA_IMAGE_WIDTH = 250
        const val PREFERRED_PERSONA_IMAGE_HEIGHT = 250

        const val NO_INDEX = -1
    }

    object DeviceInfo {
        const val PLATFORM_TYPE = "android"
        const val VERSION_CODE = 3
    }

    object ManageExperiences {
        const val EDIT_EXPERIENCE = 0
        const val DELETE_EXPERIENCE = 1
    }

    object PickFileSourceEntry {
        const val EDIT_PROFILE_PICTURE = 0
    }

    object PickFileAction {
        const val UPLOAD_FILE = 0
        const val CAPTURE_IMAGE = 1
    }

    object ManageExperienceDirections {
        const val FROM_LISTING = 0
        const val FROM_DETAILS = 1
    }

    object ManageActivities {
        const val EDIT_ACTIVITY = 0
        const val DELETE_ACTIVITY = 1
    }

    object ManageActivitiesDirections {
        const val FROM_LISTING = 0
        const val FROM_DETAILS = 1
    }

    object PermissionTags {
        const val UPLOAD_IMAGE_PERMISSION_TAG = "UPLOAD_IMAGE_PERMISSION_TAG"
        /**
         * Manifest.permission fields are compile-time strings, so these can be const and are
         * inlined where used. READ_MEDIA_IMAGES is defined only from API level 33.
         */
        const val READ_EXTERNAL_STORAGE_TAG = Manifest.permission.READ_EXTERNAL_STORAGE
        const val READ_MEDIA_IMAGES_TAG = Manifest.permission.READ_MEDIA_IMAGES
        const val WRITE_EXTERNAL_STORAGE_TAG = Manifest.permission.WRITE_EXTERNAL_STORAGE
        const val CAMERA_TAG = Manifest.permission.CAMERA
    }

    object Validations {
        const val MAX_PROFILE_PICTURE_SIZE = 5
    }

    object ProfilePhotoConstants {
        const val THUMBNAIL_WIDTH = 90
        const val THUMBNAIL_HEIGHT = 90
    }

    object ContentPages {
        const val TERMS_CONDITIONS = 0
        const val PRIVACY_POLICY = 1
        const val HONOR_CODE = 2
        const val ABOUT_US = 3
    }

    object FragmentResultBundles {
        const val UNAUTHORIZED_RESULT = "UNAUTHORIZED_RESULT"
        /**
         * The bundle key is the string value, not the constant name, so both sides of a fragment
         * result exchange must use this constant to agree.
         */
        const val IS_SCREEN_NEEDS_TO_REFRESH = "IS_SCREEN_NEED_TO_REFRESH"
    }

    object Gender {
        const val FEMALE = "female"
    }

    object RelatedModulesType {
        const val CHAPTERS_TYPE = 2
    }

    object ApiStatus {

        const val NO_STATUS = -1
        const val NO_HTTP_CODE = -1

        const val STATUS_SUCCESS = 1
        const val STATUS_FAIL = -1

        const val SOCIAL_USER_NOT_FOUND = -2

        const val SOCIAL_USER_NOT_VERIFIED = -3

        /**
         * Equal to SOCIAL_USER_NOT_FOUND (-2), just as STATUS_FAIL equals NO_STATUS (-1). A Kotlin
         * when on a raw status matches whichever of each pair is listed first.
         */
        const val USER_NOT_VERIFIED = -2

        const val STATUS_UN_AUTHORIZED = -4
    }

    object Intents {
        const val NOTIFICATION = "NOTIFICATION"
    }

    object AppPreference {
        const val USER_CREDENTIALS = "USER_CREDENTIALS"
        const val USER_TOKEN = "USER_TOKEN"
        const val DEVICE_TOKEN = "DEVICE_TOKEN"
        const val LOGIN_REQUEST = "LOGIN_REQUEST"
    }

    object DefaultResponseConstants {
        const val EMPTY_STRING = "-"
    }

    object APIsRequestsTags {
        const val USER_LOGIN = "USER_LOGIN"
        const val SOCIAL_LOGIN = "SOCIAL_LOGIN"
        const val SIGNUP = "SIGNUP"
        const val SOCIAL_REGISTRATION = "SOCIAL_REGISTRATION"
        const val OTP_VERIFICATION_TAG = "OTP_VERIFICATION_TAG"
        const val RESEND_OTP = "RESEND_OTP"
        const val USER_LOGIN_TAG = "USER_LOGIN_TAG"
        const val COUNTRIES_TAG = "COUNTRIES_TAG"
        const val LOGOUT_TAG = "LOGOUT_TAG"
        const val CHANGE_PASSWORD_TAG = "CHANGE_PASSWORD_TAG"
        const val INTERPRETATION_ISSUES_TAG = "INTERPRETATION_ISSUES_TAG"
        const val SEND_FEEDBACK_TAG = "SEND_FEEDBACK_TAG"
        const val VIEW_USER_PROFILE_TAG = "VIEW_USER_PROFILE_TAG"
        const val EDIT_PROFILE_TAG = "EDIT_PROFILE_TAG"
        const val MY_EXPERIENCE_INFO = "MY_EXPERIENCE_INFO"
        const val MANAGE_EXPERIENCE = "MANAGE_EXPERIENCE"
        const val MANAGE_PERSONA = "MANAGE_PERSONA"
        const val CONTENT_PAGES = "CONTENT_PAGES"
        const val CONTACT_US_TAG = "CONTACT_US_TAG"
        const val HOME_RULES_TAG = "HOME_RULES_TAG"
        const val QUICK_LINKS_TAG = "QUICK_LINKS_TAG"
        const val FORCE_UPDATE_TAG = "FORCE_UPDATE_TAG"
        const val MODULE_DETAILS_TAG = "MODULE_DETAILS_TAG"
        const val RULE_MODULES_TAG = "RULE_MODULES_TAG"
        const val RULES_CHAPTERS_LISTING_TAG = "RULES_CHAPTERS_LISTING_TAG"
        const val ACTIVITIES_LISTING_TAG = "ACTIVITIES_LISTING_TAG"
        const val MANAGE_ACTIVITIES_TAG = "MANAGE_ACTIVITIES_TAG"
        const val GET_PERSONA_LIST = "GET_PERSONA_LIST"

        const val SET_PASSWORD_TAG = "setOnVerifyClickListener"
    }


    object DefaultRequestConstants {
        const val PROFILE_COURSES_LIMIT = 2
        const val PROFILE_TESTS_LIMIT = 2
        const val EXPERIENCES_INFO_LIMIT = 2
        const val ACTIVITIES_LIMIT = 2
        const val DEFAULT_PAGE_INDEX = 0
        const val DEFAULT_PAGE_SIZE = 10
    }

    object URL {
        /**
         * Root that the relative paths below resolve against. It ends in a slash, and the paths
         * are written both with and without a leading slash. The two forms reach the same place
         * only while the base has no path segment of its own.
         */
        const val BASE_NETWORK_URL = "https://learning-admin.example/"
        const val STORE_URL = "https://play.google.com/store/apps/details?id=com.ixnonix.ihfeducation"

        const val FORCE_UPDATE = "api/v1/platform-management"
        const val SERVER_LOGIN = "api/v1/user/login"
        const val SOCIAL_LOGIN = "api/v1/user/social/login"
        const val COUNTRIES = "api/v1/countries/list"
        const val RESEND_VERIFICATION = "api/v1/user/reactive"
        const val SOCIAL_REGISTRATION = "api/v1/user/social/register"
        const val REGISTER = "api/v1/user/register"
        const val LOGOUT = "api/v1/user/logout"
        const val CHANGE_PASSWORD = "api/v1/user/password/change"

        /**
         * Already carries a query string, so any further parameters must be joined with & rather
         * than ?.
         */
        const val VIEW_USER_PROFILE = "api/v1/user/profile?experiences_info"
        const val EDIT_PROFILE = "api/v1/user/edit"
        const val MY_EXPERIENCES_INFO = "api/v1/user/experiences-info"
        const val MANAGE_EXPERIENCES = "api/v1/user/exp-info/manage"
        const val MANAGE_PERSONA = "api/v1/user/personas/manage"

        const val CONTACT_US_INFO = "api/v1/contact_us"
        const val SEND_FEEDBACK = "api/v1/feedback"
        const val CONTENT_PAGES = "api/v1/content_pages"

        const val OTP = "api/v1/user/otp"

        const val VERIFICATION = "/api/v1/user/verify-otp"
        const val SET_PASSWORD = "/api/v1/user/reset-password-mobile"

        const val HOME_RULES = "/api/v1/ihf_rules_interpretation/home_page"
        const val QUICK_LINKS = "/api/v1/ihf_rules_interpretation/quick_links"

        /**
         * {chapter_id}, {module_id} and {section_id} are path placeholders whose names match
         * ApiParams.CHAPTER_ID, MODULE_ID and SECTION_ID. Each must be replaced before the request
         * is sent.
         */
        const val RULE_MODULE_LISTING = "/api/v1/ihf_rules_interpretation/chapter/{chapter_id}/modules"
        const val RELATED_MODULES = "/api/v1/ihf_rules_interpretation/related_modules"
        const val MODULE_DETAILS = "/api/v1/ihf_rules_interpretation/module/{module_id}/details"
        const val ACTIVITIES_LISTING = "api/v1/user/activities-records"
        const val MANAGE_ACTIVITIES = "api/v1/user/activity-records/manage"
        const val RESET_PASSWORD = "api/v1/user/password/reset"
        const val RULES_CHAPTERS_LISTING = "/api/v1/ihf_rules_interpretation/section/{section_id}/chapters"
        const val GET_PERSONA_LIST = "api/v1/personas"

        /**
         * Reads the v query parameter of a watch-style link, so a link ending in watch?v=abc123
         * returns "abc123". Null or empty input gives null, as do a link without v (such as a
         * short youtu.be form) and v= with no value. let returns its block's value, so the
         * empty-to-null mapping is what the function returns. Uri.getQueryParameter throws
         * UnsupportedOperationException on an opaque URI such as a mailto: string, and nothing
         * here catches it.
         */
        fun getYoutubeVideoId(youtubeLink: String?): String? {
            return if (youtubeLink.isNullOrEmpty()) {
                null
            } else {
                val uri = Uri.parse(youtubeLink)
                uri.getQueryParameter("v").let { videoId ->
                    if (videoId.isNullOrEmpty()) {
                        null
                    } else {
                        videoId
                    }
                }
            }
        }

        /**
         * Builds the image address from the id found by getYoutubeVideoId, placing it between /vi/
         * and /0.jpg on YouTube's image host. For example, id abc123 gives an address ending in
         * /vi/abc123/0.jpg. Any input without a usable id returns null.
         */
        fun getYoutubeThumbnail(youtubeLink: String?): String? {
            val videoId = getYoutubeVideoId(youtubeLink)
            return if (videoId.isNullOrEmpty()) {
                null
            } else
                "https://img.youtube.com/vi/$videoId/0.jpg"
        }
    }

    object Extras {
        const val TUTORIAL_DATA = "TUTORIAL_DATA"
    }

    object ViewsTags {
        const val RECYCLER_VIEW_ACTIVITIES_LISTING = "RECYCLER_VIEW_ACTIVITIES_LISTING"
        const val RECYCLER_VIEW_COUNTRIES = "RECYCLER_VIEW_COUNTRIES"
        const val RECYCLER_VIEW_EXPERIENCE = "RECYCLER_VIEW_EXPERIENCE"
        const val RECYCLER_VIEW_QUICK_LINKS = "RECYCLER_VIEW_QUICK_LINKS"
        const val RECYCLER_VIEW_RELATED_MODULES = "RECYCLER_VIEW_RELATED_MODULES"
        const val RECYCLER_VIEW_RULE_CHAPTER = "RECYCLER_VIEW_RULE_CHAPTER"
        const val RECYCLER_VIEW_RULE_MODULES = "RECYCLER_VIEW_RULE_MODULES"
        const val SCROLL_VIEW_EDIT_PROFILE = "SCROLL_VIEW_EDIT_PROFILE"
        const val SCROLL_VIEW_HOME = "SCROLL_VIEW_HOME"
        const val SCROLL_VIEW_MODULE_DETAILS = "SCROLL_VIEW_MODULE_DETAILS"
        const val SCROLL_VIEW_MORE = "SCROLL_VIEW_MORE"
        const val SCROLL_VIEW_PROFILE = "SCROLL_VIEW_PROFILE"
    }

    object EditProfile {
        const val PROFILE_PICTURE = "profile_picture"
        const val FULL_NAME = "full_name"
        const val PHONE_NUMBER = "phone_number"
        const val COUNTRY_ID = "country_id"
        const val GENDER = "gender"
        const val DATE_OF_BIRTH = "date_of_birth"
        const val REMOVE_PROFILE_PICTURE_KEY = "remove_profile_picture"
        const val REMOVE_PROFILE_PICTURE_VALUE = 1
    }

    object Network {
        const val HEADER_TOKEN = "token"
        const val HEADER_DEVICE_ID = "deviceID"

        const val CONNECT_TIMEOUT = 5L
        const val WRITE_TIMEOUT = 5L
        const val READ_TIMEOUT = 5L

        const val APPLICATION_JSON = "application/json"

        const val CONTENT_TYPE = "Content-Type"
        const val CONTENT_TEXT = "text/plain"

    }

    object ApiParams {
        const val ID = "id"
        const val TYPE = "type"
        const val PLATFORM = "platform"
        const val PAGE_SIZE = "pageSize"
        const val PAGE_INDEX = "pageIndex"
        const val ACTIVITIES = "activities"
        const val TESTS = "tests"
        const val COURSES = "courses"
        const val EXPERIENCES_INFO = "experiences_info"
        const val HOME_PERSONA_LIST = "home_list"
        const val MODULE_ID = "module_id"
        const val SECTION_ID = "section_id"
        const val CHAPTER_ID = "chapter_id"
    }

    object LoginType {
        const val SERVER = 0
        const val FACEBOOK = 1
        const val GOOGLE = 2
    }

    object RequestCodes {
        const val REQUEST_APP_SETTINGS = 1000

    }

    object Deeplink {
        const val HOME_DEEPLINK = "home"
        const val LOGIN_DEEPLINK = "login"
        const val REGISTER_LANDING_DEEPLINK = "registerLanding"
        const val PROFILE_TAB_CONTAINER = "profileTabContainer"
        const val CHAPTERS_LIST = "chaptersList"
        const val MODULE_LIST = "moduleList"
        const val ISSUE_DETAILS = "issueDetails"
        const val USER_PROFILE_DEEPLINK = "userProfile"

        fun buildScreenDeepLink(screen: String, data: Any? = null): Uri {
            return if (data == null || (data is String && data.isEmpty())) {
                Uri.parse("$screen://$screen")
            } else {
                Uri.parse("$screen://$screen/$data")
            }
        }
    }

    object SocialRegistration {
        const val EXTERNAL_MAIL_ACTIVATION_REQUIRED = 1
        const val EXTERNAL_MAIL_ACTIVATION_NOT_REQUIRED = 0
    }

    object FacebookKeys {
        const val ID = "id"
        const val FIELDS = "fields"
        const val DATA = "data"
        const val EMAIL = "email"
        const val PICTURE = "picture"
        const val NAME = "name"
        const val GENDER ="gender"
        const val URL  = "url"
        const val PUBLIC_PROFILE = "public_profile"
        const val COMMA =","
        /**
         * A plain val rather than const, because StringBuilder builds it at run time when
         * FacebookKeys is first accessed. The result is "id,email,picture,name,gender", the
         * comma-joined list of the keys above.
         */
        val FIELDS_VALUES = StringBuilder(ID).append(COMMA).append(EMAIL).append(COMMA).append(PICTURE).append(COMMA).append(NAME).append(COMMA).append(GENDER).toString()
    }

    object FormValidation {
        const val NO_ERROR_MESSAGE = 0
        const val NO_FEED_BACK_TYPE = -1
    }
}
