/*
 * Stand-in for Facebook's Graph API servers, which can't be had here: a Robolectric shadow of the one SDK member
 * every Graph request goes through when it is sent (GraphRequest.executeBatchAndWait), so no request leaves this
 * machine. The "me" request is answered with the Facebook account of the setting that SocialSignInStub reads
 * (`ihf.stub.facebook.account` = "id,email,name"); any other request, or "me" without an account, gets an error
 * response, as with no server. Registered for the tests and the host in src/test/resources/robolectric.properties.
 */
package stubs.social

import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Answers Graph requests from the settings instead of Facebook's servers. */
@Implements(GraphRequest::class)
class ShadowGraphRequest {

    companion object {

        /** Answers each request of [requests] and runs its callback, as the SDK does with a server's answers. */
        @JvmStatic
        @Implementation
        fun executeBatchAndWait(requests: GraphRequestBatch): List<GraphResponse> =
            requests.map { request -> answer(request).also { request.callback?.onCompleted(it) } }

        private fun answer(request: GraphRequest): GraphResponse {
            val account = SocialSignInStub.account("facebook")
            if (request.graphPath != "me" || account == null) {
                return GraphResponse(request, null, FacebookRequestError(-1, "stand-in", "no Facebook server here"))
            }
            val me = JSONObject().put("id", account.id).putOpt("email", account.email).putOpt("name", account.name)
            return GraphResponse(request, null, me.toString(), me)
        }
    }
}
