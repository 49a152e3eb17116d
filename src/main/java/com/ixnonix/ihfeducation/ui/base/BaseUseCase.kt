package com.ixnonix.ihfeducation.ui.base

import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.dto.APIResponse

open class BaseUseCase(private val mBaseRepository: IBaseRepository) : IBaseUseCase {


    /**
     * Order matters. A NotAuthorized status (a failed silent re-login) carries no data, so it is
     * checked before the data check.
     */
    protected fun validateResponse(statusResponse: Status<*>?): StatusCode {
        if (statusResponse == null) return StatusCode.ERROR
        if (statusResponse.isIdle()) return StatusCode.IDLE
        if (statusResponse.isNoNetwork()) return StatusCode.NO_NETWORK
        if (statusResponse.isError()) return StatusCode.ERROR
        if (statusResponse.isUnAuthorized()) return StatusCode.NOT_AUTHORIZED
        if (statusResponse.data == null) return StatusCode.ERROR
        if (statusResponse.data is APIResponse<*>) {
            if (!((statusResponse.data as APIResponse<*>).isSuccess)) {
                return StatusCode.SERVER_ERROR
            }
        }
        return StatusCode.VALID
    }

    /**
     * The caller's data is attached only when the server sent a non-blank message.
     */
    fun <T> onServerError(status: Status<out APIResponse<*>>, data: T? = null): Status<T> {
        return if (status.data?.serverMessage.isNullOrBlank()) {
            Status.ServerError(errorModel = ErrorModel.ServerError())
        } else {
            Status.ServerError(data = data, errorModel = ErrorModel.ServerError(error = StringModel(status.data?.serverMessage)))
        }
    }

    override fun cancelAPI(tagPrefix: String) {
        mBaseRepository.cancelAPI(tagPrefix)
    }

    override fun cancelAPIs() {
        mBaseRepository.cancelAPIs()
    }

    override fun onCleared() {
        cancelAPIs()
    }

    /**
     * User data is cleared before the status is built. A null message falls back to the default
     * not-authorized string. clearUserData comes last, so the callers' trailing lambda is it.
     */
    fun <T> onUnAuthorizedError(message: Any? = null, clearUserData: (() -> Unit)? = null): Status<T> {
        clearUserData?.invoke()
        return Status.NotAuthorized(errorModel = ErrorModel.NotAuthorized(error = StringModel(message  ?: R.string.not_authorized_subtitle)))
    }

}
