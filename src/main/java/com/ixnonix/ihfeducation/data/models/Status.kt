/*
 * Wraps an optional result with a StatusCode, an optional ErrorModel and an optional numeric error
 * code, and each nested subclass fixes which code is set. Callers build one of the subclasses and
 * then read the flags, or their function forms, to branch on the outcome. CopyStatus carries an
 * existing outcome over to new data of another type.
 */
package com.ixnonix.ihfeducation.data.models

/**
 * The private constructor means only the nested subclasses can create instances, so each status
 * comes from one of them. In the subclasses, error and description are other names callers give
 * the errorModel.
 */
abstract class Status<T> private constructor(
    val statusCode: StatusCode = StatusCode.IDLE,
    val data: T? = null,
    val errorModel: ErrorModel? = null,
    val errorCode: Int? = null
) {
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

    /**
     * Function forms of the flags above, as the use cases and view models call them.
     */
    @JvmName("checkSuccess") fun isSuccess(): Boolean = isSuccess
    @JvmName("checkError") fun isError(): Boolean = isError
    @JvmName("checkServerError") fun isServerError(): Boolean = isServerError
    @JvmName("checkNoNetwork") fun isNoNetwork(): Boolean = isNoNetwork
    @JvmName("checkUnAuthorized") fun isUnAuthorized(): Boolean = isUnAuthorized
    @JvmName("checkNoData") fun isNoData(): Boolean = isNoData
    @JvmName("checkIdle") fun isIdle(): Boolean = isIdle

    class Success<T> constructor(
        data: T? = null,
        errorModel: ErrorModel? = null
    ) : Status<T>(StatusCode.SUCCESS, data, errorModel)

    /**
     * When more than one of errorModel, error and description is given, the first non-null one in
     * that order is stored, so Error(error = a, description = b) keeps a.
     */
    class Error<T> constructor(
        data: T? = null,
        errorModel: ErrorModel? = null,
        error: ErrorModel? = null,
        description: ErrorModel? = null
    ) : Status<T>(StatusCode.ERROR, data, errorModel ?: error ?: description)

    class NotAuthorized<T> constructor(
        data: T? = null,
        errorModel: ErrorModel? = null,
        error: ErrorModel? = null
    ) : Status<T>(StatusCode.NOT_AUTHORIZED, data, errorModel ?: error)

    /**
     * Apart from CopyStatus, this is the only subclass that sets errorCode; the other subclasses
     * leave it null.
     */
    class ServerError<T> constructor(
        data: T? = null,
        errorModel: ErrorModel? = null,
        errorCode: Int? = null,
        error: ErrorModel? = null
    ) : Status<T>(StatusCode.SERVER_ERROR, data, errorModel ?: error, errorCode)

    class NoData<T> constructor(
        data: T? = null,
        errorModel: ErrorModel? = null,
        error: ErrorModel? = null
    ) : Status<T>(StatusCode.NO_DATA, data, errorModel ?: error)

    class NoNetwork<T> constructor(
        data: T? = null,
        errorModel: ErrorModel? = null,
        error: ErrorModel? = null,
        description: ErrorModel? = null
    ) : Status<T>(StatusCode.NO_NETWORK, data, errorModel ?: error ?: description)

    class Idle<T> constructor(
        data: T? = null,
        errorModel: ErrorModel? = null
    ) : Status<T>(StatusCode.IDLE, data, errorModel)


    /**
     * Keeps the code, errorModel and errorCode of the given status, swaps in new data of type R
     * and drops the old data. For example, CopyStatus(ServerError<String>(errorCode = 500), 3)
     * gives a Status<Int> with isServerError true and errorCode 500.
     */
    class CopyStatus<T, R>(status: Status<T>, data: R?) :
        Status<R>(status.statusCode, data, status.errorModel, status.errorCode)

}
