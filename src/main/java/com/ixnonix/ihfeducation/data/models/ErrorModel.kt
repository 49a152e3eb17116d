package com.ixnonix.ihfeducation.data.models

import com.ixnonix.ihfeducation.R

/**
 * Each subclass only supplies default title, subtitle and icon; any of them can be overridden or
 * passed as null.
 */
sealed class ErrorModel(
    val errorTitle: StringModel? = null,
    val errorSubTitle: StringModel? = null,
    val errorIcon: Int? = null
) {
    class NoDataError(
        errorTitle: StringModel? = StringModel(R.string.no_data_title),
        errorSubTitle: StringModel? = StringModel(R.string.no_results_found),
        errorIcon: Int? = R.drawable.ic_no_items
    ) : ErrorModel(
        errorTitle,
        errorSubTitle,
        errorIcon
    )

    class NoNetworkError(
        errorTitle: StringModel? = StringModel(R.string.offline),
        errorSubTitle: StringModel? = StringModel(R.string.no_internet_connection),
        errorIcon: Int? = R.drawable.ic_no_network
    ) : ErrorModel(
        errorTitle,
        errorSubTitle,
        errorIcon
    )

    class ServerError(
        errorTitle: StringModel? = StringModel(R.string.server_error_title),
        errorSubTitle: StringModel? = StringModel(R.string.server_error_subtitle),
        errorIcon: Int? = R.drawable.ic_server_error
    ) : ErrorModel(
        errorTitle,
        errorSubTitle,
        errorIcon
    )

    /**
     * Inside ErrorModel, the name Error refers to this subclass rather than kotlin.Error.
     */
    class Error(
        errorTitle: StringModel? = StringModel(R.string.unexpected_error),
        errorSubTitle: StringModel? = StringModel(R.string.something_went_wrong),
        errorIcon: Int? = R.drawable.ic_error
    ) : ErrorModel(
        errorTitle,
        errorSubTitle,
        errorIcon
    )

    class NotAuthorized(
        errorTitle: StringModel? = StringModel(R.string.not_authorized),
        errorSubTitle: StringModel? = StringModel(R.string.not_authorized_subtitle),
        errorIcon: Int? = R.drawable.ic_no_items
    ) : ErrorModel(
        errorTitle,
        errorSubTitle,
        errorIcon
    )
}
