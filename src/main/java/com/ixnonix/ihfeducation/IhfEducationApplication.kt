/*
 * Application entry point that runs three setup steps in onCreate: it builds the Dagger component,
 * starts Flurry with logging off, and installs a global RxJava error handler. Other code reads the
 * built component through appComponent.
 */
package com.ixnonix.ihfeducation

import android.app.Application
import com.flurry.android.FlurryAgent
import com.ixnonix.ihfeducation.di.AppComponent
import com.ixnonix.ihfeducation.di.DaggerAppComponent
import com.ixnonix.ihfeducation.utils.Utils
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

class IhfEducationApplication : Application() {

    /**
     * This is a lateinit property set only in initializeDaggerAppComponent, so reading it before
     * onCreate runs throws.
     */
    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        initializeDaggerAppComponent()
        initializeFlurry()
        handleRXJavaErrors()
    }

    private fun initializeFlurry() {
        FlurryAgent.Builder()
            .withLogEnabled(false)
            .build(this, "YOUR_FLURRY_API_KEY")
    }

    private fun initializeDaggerAppComponent() {
        appComponent = DaggerAppComponent.factory().create(this)
    }

    private fun handleRXJavaErrors() {
        // Undeliverable exceptions are silently dropped. Any other error has its stack trace
        // printed and is then rethrown wrapped in a new Exception.
        RxJavaPlugins.setErrorHandler { ex ->
            if (ex !is UndeliverableException) {
                Utils.printStackTrace(ex)
                throw Exception(ex)
            }
        }
    }
}
