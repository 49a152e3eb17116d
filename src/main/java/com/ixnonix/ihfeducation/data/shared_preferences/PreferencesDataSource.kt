/*
 * Keeps session data in the app's default SharedPreferences. The user token, the user and the
 * login request go through setStringEncrypted, with objects first turned into JSON by Gson. They
 * come back through getStringDecrypted, and Gson then parses the objects. The device token is kept
 * as plain text. isUserLoggedIn is worked out from the decrypted token and is not stored
 * separately.
 */
package com.ixnonix.ihfeducation.data.shared_preferences

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.ixnonix.ihfeducation.data.models.dto.LoginRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.utils.Crypto

class PreferencesDataSource : IPreferencesDataSource {
    val crypto: Crypto;
    private val mGson: Gson

    //Obtain shared preferences
    private val mPrefs: SharedPreferences

    private fun setString(KEY: String, value: String?) {
        mPrefs.edit().putString(KEY, value).apply()
    }

    private fun getString(KEY: String, defValue: String): String? {
        return mPrefs.getString(KEY, defValue)
    }

    /**
     * Non-empty values are encrypted and stored as Base64 text. Null and empty values are written
     * as they are, and putString with null removes the key.
     */
    private fun setStringEncrypted(KEY: String, value: String?) {
        if (value != null && value!!.isNotEmpty()) {
            mPrefs.edit().putString(KEY, crypto.encryptAsBase64(value)).apply()
        } else mPrefs.edit().putString(KEY, value).apply()
    }

    private fun getStringDecrypted(KEY: String, defValue: String): String? {
        // The stored text, or defValue when the key is absent, goes to decryptAsBase64, so what
        // comes back for missing or empty entries depends on Crypto.
        return crypto.decryptAsBase64(mPrefs.getString(KEY, defValue))
    }

    constructor(context: Context, mGson: Gson, crypto: Crypto) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        this.crypto = crypto
        this.mGson = mGson
    }

    //Save a string in shared preference
    override fun saveUserToken(token: String?) {
        setStringEncrypted("USER_TOKEN", token)
    }

    override fun saveUserCredentials(user: User?) {
        // Gson writes a null user as the text null, which is not empty and so gets encrypted.
        val reqString = mGson.toJson(user)
        setStringEncrypted("USER_CREDENTIALS", reqString)
    }

    override fun getUserToken(): String {
        return getStringDecrypted("USER_TOKEN", "").toString()
    }

    private fun setBoolean(KEY: String, value: Boolean) {
        mPrefs.edit().putBoolean(KEY, value).apply()
    }

    private fun getBoolean(KEY: String, defValue: Boolean): Boolean {
        return mPrefs.getBoolean(KEY, defValue)
    }

    override fun isUserLoggedIn(): Boolean {
        return getUserToken()!!.length > 0
    }

    override fun saveUserRequest(loginRequest: LoginRequest?) {
        val reqString = mGson.toJson(loginRequest)
        setStringEncrypted("LOGIN_REQUEST", reqString)
    }

    override fun getUserRequest(): LoginRequest? {
        val reqString = getStringDecrypted("LOGIN_REQUEST", "")
        // TextUtils.isEmpty is true for null as well as for empty text, so both return null
        // without calling Gson.
        return if (TextUtils.isEmpty(reqString)) null else mGson.fromJson<LoginRequest>(reqString, LoginRequest::class.java)
    }

    override fun getUserData(): User? {
        val reqString = getStringDecrypted("USER_CREDENTIALS", "")
        return if (TextUtils.isEmpty(reqString)) null else mGson.fromJson<User>(reqString, User::class.java)
    }

    override fun setDeviceToken(token: String?) {
        // A null token is stored as empty text, which matches the default that getDeviceToken
        // falls back to.
        setString("DEVICE_TOKEN", token ?: "")
    }

    override fun getDeviceToken(): String {
        return getString("DEVICE_TOKEN", "").toString()
    }

}
