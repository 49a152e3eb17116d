/*
 * Fetches the current user's profile from the Graph API /me endpoint, wrapped as a Callable that
 * blocks until the response arrives.
 */
package com.ixnonix.ihfeducation.utils.social.facebook

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.ixnonix.ihfeducation.utils.Constants
import java.util.concurrent.Callable

class FacebookCallable(private val accessToken: AccessToken) : Callable<GraphResponse> {

    override fun call(): GraphResponse {

        //create a new Graph API Request and define the default parameters
        val request = GraphRequest.newMeRequest(accessToken, null)
        val parameters = Bundle()
        // The fields parameter limits the /me response to the fields listed in
        // Constants.FacebookKeys.FIELDS_VALUES.
        parameters.putString("fields", Constants.FacebookKeys.FIELDS_VALUES)
        request.parameters = parameters
        // executeAndWait is synchronous, so the calling thread blocks until a response or an error
        // response returns.
        return request.executeAndWait()
    }
}
