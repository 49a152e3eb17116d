package com.ixnonix.ihfeducation.retrofit

import com.google.gson.GsonBuilder
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.utils.Utils

import java.io.IOException
import java.util.HashMap

import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Call
import retrofit2.Response

/**
 * Base class for the API configurations.
 * it is responsible for the generic operations that are common between all API calls.
 */
open class RetrofitConfigurations protected constructor() {

    companion object {
        /**
         * This is the status given to the synthetic response returned when a tracked call was
         * cancelled.
         */
        const val CANCELED_HTTP_CODE = 411
    }

    //region Member variables...
    /**
     * To keep track of all calls that are running.
     * so it could be cancelled whenever needed.
     */
    private val mCalls = HashMap<String, Call<*>>()
    //endregion

    /**
     * this method executes the API call through [executeApiCall] and returns the response.
     * then it calls the [getApiResponse] method to return general object that maps the response body to response class generating the success or error flow.
     * @param call the API call https request
     * @param tag to tag the current call.
     *
     * @return general object that maps the response body to response class generating the success or error flow.
     */
    protected fun <R> executeAPIResponseCall(
        call: Call<*>,
        tag: String
    ): APIResponse<R> {
        // The call must be declared to return APIResponse<R>. The cast inside is unchecked, so a
        // mismatch shows up later as a ClassCastException.
        return getApiResponse(executeApiCall(call, tag))
    }

    protected fun <R> executePagingAPIResponseCall(
        call: Call<*>,
        tag: String
    ): PagingApiResponse<R> {
        // This works like executeAPIResponseCall but expects the call to return
        // PagingApiResponse<R>.
        return getPagingApiResponse(executeApiCall(call, tag))
    }

    /**
     * this method is responsible to structure the result object to [PagingApiResponse]
     *
     * @param response the response object after executing the https call.
     *
     * @return structured [PagingApiResponse] object to be used in the application business logic.
     */
    private fun <R> getPagingApiResponse(
        response: Response<PagingApiResponse<R>>
    ): PagingApiResponse<R> {
        // A 2xx response with a null body takes the error path. httpCode is only set on that path.
        return if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            getPagingErrorBody(response).apply {
                this.httpCode = response.code()
            }
        }
    }

    /**
     * this method executes the API call, keeping it tracked by its tag while it runs, and returns the response.
     * if the call was cancelled, an error response with [CANCELED_HTTP_CODE] is returned.
     * @param call the API call https request
     * @param tag to tag the current call.
     *
     * @return the response object after executing the https call.
     */
    protected fun <R> executeApiCall(call: Call<*>, tag: String): Response<R> {
        return try {
            // One entry is kept per tag. A second call under the same tag replaces the first,
            // which can then no longer be cancelled by tag.
            synchronized(mCalls) { mCalls[tag]=call }
            (call.execute() as Response<R>).apply {
                synchronized(mCalls) { mCalls.remove(tag) }
            }
        } catch (e: IOException) {
            synchronized(mCalls) { mCalls.remove(tag) }
            Utils.printStackTrace(e)
            // An IOException from a cancelled call becomes a 411 response with an empty body, and
            // getErrorBody then sets status to -1. Any other IOException is rethrown to the
            // caller.
            if (call.isCanceled)
             Response.error(CANCELED_HTTP_CODE, "".toResponseBody(null))
            else
                throw e
        }
    }
    //region Processing execute and save http Calls cancel...
    /**
     * This method cancels the running call saved with the given tag and stops tracking it.
     *
     * @param tag the tag to the api call.
     */
    fun cancelRetrofitRequest(tag: String) {
        // Unknown tags are ignored.
        synchronized(mCalls) {
            mCalls[tag]?.let {
                it.cancel()
                mCalls.remove(tag)
            }
        }
    }
    //endregion

    /**
     * this method is responsible to structure the result object to [APIResponse]
     *
     * @param response the response object after executing the https call.
     *
     * @return structured [APIResponse] object to be used in the application business logic.
     */
    private fun <R> getApiResponse(
        response: Response<APIResponse<R>>
    ): APIResponse<R> {
        // An error response gets httpCode from the HTTP status. For example, a cancel yields
        // httpCode 411 and status -1.
        return if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            getErrorBody(response).apply {
                this.httpCode = response.code()
            }
        }
    }

    /**
     * for all API Retrofit calls to return an error if exists.
     * @param response to be used to extract error body details.
     * @return [APIResponse] object that contains error details
     */
    private fun <R> getErrorBody(
        response: Response<APIResponse<R>>
    ): APIResponse<R> {
        var errorResponse = APIResponse<R>()
        try {
            val gson = GsonBuilder().create()
            // errorBody can be read only once, so the string is captured before parsing.
            val bodyString = response.errorBody()?.string()
            errorResponse = if (!bodyString.isNullOrBlank()) {
                // Gson parses against the raw class, so the concrete type of R is not available
                // while deserialising.
                gson.fromJson(bodyString, APIResponse::class.java) as APIResponse<R>
            } else {
                errorResponse.apply {
                    // An empty or blank error body is marked with -1, the same as a parse failure.
                    status = -1
                }
            }
        } catch (e: Exception) {
            Utils.printStackTrace(e)
            errorResponse.apply {
                //mark the error to be handled as serialization error.
                status = -1
            }
        }
        return errorResponse
    }

    private fun <R> getPagingErrorBody(
        response: Response<PagingApiResponse<R>>
    ): PagingApiResponse<R> {
        val errorResponse = PagingApiResponse<R>()
        try {
            val gson = GsonBuilder().create()
            val bodyString = response.errorBody()?.string()
            return if (!bodyString.isNullOrBlank()) {
                // A parsed body is returned directly from here. The shared return below is reached
                // only after an exception.
                gson.fromJson(bodyString, PagingApiResponse::class.java) as PagingApiResponse<R>
            } else {
                errorResponse.apply {
                    //mark the error to be handled as serialization error.
                    status = -1
                }
            }
        } catch (e: Exception) {
            Utils.printStackTrace(e)
            errorResponse.apply {
                //mark the error to be handled as serialization error.
                status = -1
            }
        }
        return errorResponse
    }
}
