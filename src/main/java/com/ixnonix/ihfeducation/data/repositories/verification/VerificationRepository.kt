package com.ixnonix.ihfeducation.data.repositories.verification

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.verification.VerificationRequest
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils

import io.reactivex.Single

import javax.inject.Inject

class VerificationRepository @Inject constructor(private val connectionUtils: ConnectionUtils
                                                 , private val mIRemoteDataSource: IRemoteDataSource
                                                 , private val mIPreferencesDataSource: IPreferencesDataSource)
    : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource), IVerificationRepository {

    override fun sendVerificationCode(tag: String, verificationRequest: VerificationRequest)
            : Single<Status<APIResponse<Any>>> {

        // callAPI hands the callable a timestamped tag, and the remote call receives that tag.
        // getHeaders() runs inside call(), so headers are read when the request executes, not
        // when the Single is built.
        return callAPI(tag, object : APICallable<APIResponse<Any>> {
            override fun call(timestampedTag: String): APIResponse<Any>? {
                return mIRemoteDataSource.sendVerificationCode(verificationRequest, timestampedTag, getHeaders());
            }
        })
    }

}
