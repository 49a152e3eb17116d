/*
 * Supplies the app-wide objects: Gson, the connectivity helper and the remote, local and
 * preferences data sources, each created once per AppComponent.
 */
package com.ixnonix.ihfeducation.di

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixnonix.ihfeducation.data.local.ILocalDataSource
import com.ixnonix.ihfeducation.data.local.LocalDataSource
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.remote.RemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.PreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.ApiInterface
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import com.ixnonix.ihfeducation.utils.Crypto

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule {
    @Provides
    @Singleton
    fun provideGson(): Gson {
        // serializeNulls makes Gson write null fields as JSON null instead of leaving them out.
        // This instance is the one PreferencesDataSource uses for the stored user and login data.
        return GsonBuilder().serializeNulls().create()
    }

    @Provides
    @Singleton
    fun provideConnectivity(context: Context): ConnectionUtils {
        return ConnectionUtils(context)
    }

    @Provides
    @Singleton
    fun provideRemoteDataSource(apiInterface: ApiInterface): IRemoteDataSource {
        return RemoteDataSource(apiInterface)
    }

    @Provides
    @Singleton
    fun provideLocalDataSource(): ILocalDataSource {
        return LocalDataSource()
    }

    @Provides
    @Singleton
    fun providePreferencesHelper(context: Context, gson: Gson): IPreferencesDataSource {
        // Crypto is built here and not injected, so this data source holds its own instance. The
        // Context comes from the AppComponent factory.
        return PreferencesDataSource(context, gson, Crypto())
    }

}
