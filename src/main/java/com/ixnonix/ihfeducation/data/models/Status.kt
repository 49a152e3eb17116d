package com.ixnonix.ihfeducation.data.models

/**
 * The private constructor means only the nested subclasses can create instances, so each status
 * comes from one of them.
 */
abstract class Status<T> private constructor(
    val statusCode: StatusCode = StatusCode.IDLE,
    val data: T? = null,
    val errorModel: ErrorModel? = null,
    val errorCode: Int? = null
) {
    /**
     * Each flag compares statusCode, so it also holds for CopyStatus instances, unlike an is-check
     * on the subclass.
     */
    val isSuccess: Boolean
        get() = statusCode == StatusCode.SUCCESS
    val isError: Boolean
        get() = statusCode == StatusCode.ERROR
    val isServerError: Boolean
        get() = statusCode == StatusCode.SERVER_ERROR
    val isNoNetwork: Boolean
        get() = statusCode == StatusCode.NO_NETWORK
    val isUnAuthorized: Boolean
        get() = statusCode == StatusCode.NOT_AUTHORIZED
    val isNoData: Boolean
        get() = statusCode == StatusCode.NO_DATA
    val isValid: Boolean
        get() = statusCode == StatusCode.VALID
    val isIdle: Boolean
        get() = statusCode == StatusCode.IDLE

    class Success<T> constructor(
        data: T? = null,
        errorModel: ErrorModel? = null
    ) : Status<T>(StatusCode.SUCCESS, data, errorModel)

    class Error<T> constructor(
        data: T? = null,
        errorModel: ErrorModel? = null
    ) : Status<T>(StatusCode.ERROR, data, errorModel)

    class NotAuthorized<T> constructor(
        data: T? = null,
        errorModel: ErrorModel? = null
    ) : Status<T>(StatusCode.NOT_AUTHORIZED, data, errorModel)

    /**
     * Only ServerError sets errorCode directly; CopyStatus passes an existing one on, and the rest
     * leave it null.
     */
    class ServerError<T> constructor(
        data: T? = null,
        errorModel: ErrorModel? = null,
        errorCode: Int? = null
    ) : Status<T>(StatusCode.SERVER_ERROR, data, errorModel, errorCode)

    class NoData<T> constructor(
        data: T? = null,
        errorModel: ErrorModel? = null
    ) : Status<T>(StatusCode.NO_DATA, data, errorModel)

    class NoNetwork<T> constructor(
        data: T? = null,
        errorModel: ErrorModel? = null,
    ) : Status<T>(StatusCode.NO_NETWORK, data, errorModel)

    class Idle<T> constructor(
        data: T? = null,
        errorModel: ErrorModel? = null
    ) : Status<T>(StatusCode.IDLE, data, errorModel)


    /**
     * Keeps the status code, error model and error code but swaps in data of another type, e.g.
     * Status<LoginResponse> into Status<String>.
     */
    class CopyStatus<T, R>(status: Status<T>, newData: R?) :
        Status<R>(status.statusCode, newData, status.errorModel, status.errorCode)

}
