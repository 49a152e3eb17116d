/*
 * Describes an error screen as a title, subtitle and icon id. There are five subclasses, and each
 * one resolves its subtitle, and in one case its icon, from its alias parameters before passing
 * them to the sealed base.
 */
package com.ixnonix.ihfeducation.data.models

import com.ixnonix.ihfeducation.R

/**
 * Each subclass only supplies default title, subtitle and icon; any of them can be overridden or
 * passed as null. The extra parameters are other names callers give the subtitle (and imageId the
 * icon); when given, they take its place.
 */
sealed class ErrorModel(
    val errorTitle: StringModel? = null,
    val errorSubTitle: StringModel? = null,
    val errorIcon: Int? = null
) {
    /**
     * With message = a and errorMessage = b the subtitle is a. With neither given, the default
     * no_results_found is used. imageId, when non-null, replaces errorIcon.
     */
    class NoDataError(
        errorTitle: StringModel? = StringModel(R.string.no_data_title),
        errorSubTitle: StringModel? = StringModel(R.string.no_results_found),
        errorIcon: Int? = R.drawable.ic_no_items,
        message: StringModel? = null,
        errorMessage: StringModel? = null,
        imageId: Int? = null
    ) : ErrorModel(
        errorTitle,
        message ?: errorMessage ?: errorSubTitle,
        imageId ?: errorIcon
    )

    /**
     * Takes no alias parameters, so the three values go to the base class unchanged.
     */
    class NoNetworkError(
        errorTitle: StringModel? = StringModel(R.string.offline),
        errorSubTitle: StringModel? = StringModel(R.string.no_internet_connection),
        errorIcon: Int? = R.drawable.ic_no_network
    ) : ErrorModel(
        errorTitle,
        errorSubTitle,
        errorIcon
    )

    /**
     * The subtitle is taken from error first, then errorMessage, then errorSubTitle.
     */
    class ServerError(
        errorTitle: StringModel? = StringModel(R.string.server_error_title),
        errorSubTitle: StringModel? = StringModel(R.string.server_error_subtitle),
        errorIcon: Int? = R.drawable.ic_server_error,
        error: StringModel? = null,
        errorMessage: StringModel? = null
    ) : ErrorModel(
        errorTitle,
        error ?: errorMessage ?: errorSubTitle,
        errorIcon
    )

    /**
     * Six aliases are checked in the order written, and the first non-null one becomes the
     * subtitle. For example, if only stringErrorModel = x is given, the subtitle is x. If
     * errorSubTitle = null is passed and no alias is set, the subtitle is null.
     */
    class Error(
        errorTitle: StringModel? = StringModel(R.string.unexpected_error),
        errorSubTitle: StringModel? = StringModel(R.string.something_went_wrong),
        errorIcon: Int? = R.drawable.ic_error,
        message: StringModel? = null,
        errorMessage: StringModel? = null,
        errorDescription: StringModel? = null,
        stringModel: StringModel? = null,
        stringErrorModel: StringModel? = null,
        serverMessageResId: StringModel? = null
    ) : ErrorModel(
        errorTitle,
        message ?: errorMessage ?: errorDescription ?: stringModel ?: stringErrorModel
            ?: serverMessageResId ?: errorSubTitle,
        errorIcon
    )

    /**
     * The subtitle is taken from error first, then message. The default icon is the same as
     * NoDataError's.
     */
    class NotAuthorized(
        errorTitle: StringModel? = StringModel(R.string.not_authorized),
        errorSubTitle: StringModel? = StringModel(R.string.not_authorized_subtitle),
        errorIcon: Int? = R.drawable.ic_no_items,
        error: StringModel? = null,
        message: StringModel? = null
    ) : ErrorModel(
        errorTitle,
        error ?: message ?: errorSubTitle,
        errorIcon
    )
}
