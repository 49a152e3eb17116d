package com.ixnonix.ihfeducation.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.core.content.res.ResourcesCompat

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * This [subscribeExtension] function use to subscribe data for [Observable]
 * @param subscribeOn Subscribe thread default [Schedulers.io]
 * @param observeOn Observe thread default [AndroidSchedulers.mainThread]
 * @param onNext onNext block lambda
 * @param onError onError block lambda
 */
fun <T> Observable<T>.subscribeExtension(
    subscribeOn: Scheduler = Schedulers.io(),
    observeOn: Scheduler = AndroidSchedulers.mainThread(),
    onNext: Consumer<T>? = null,
    onError: Consumer<Throwable>? = null
) = subscribeOn(subscribeOn)
    .observeOn(observeOn)
    .run {
        // Which subscribe overload runs depends on which handlers are non-null. Without onError,
        // RxJava sends errors to its global error handler. The returned Disposable lets the caller
        // cancel.
        when {
            onNext != null && onError != null -> subscribe(onNext, onError)
            onNext != null && onError == null -> subscribe(onNext)
            onError != null -> subscribe(Consumer<T> { }, onError)
            else -> subscribe()
        }
    }

/**
 * This [subscribeExtension] function use to subscribe data for [Single]
 * @param subscribeOn Subscribe thread default [Schedulers.io]
 * @param observeOn Observe thread default [AndroidSchedulers.mainThread]
 * @param onSuccess onSuccess block lambda
 * @param onError onError block lambda
 */
fun <T> Single<T>.subscribeExtension(
    subscribeOn: Scheduler = Schedulers.io(),
    observeOn: Scheduler = AndroidSchedulers.mainThread(),
    onSuccess: Consumer<T>? = null,
    onError: Consumer<Throwable>? = null
) = subscribeOn(subscribeOn)
    .observeOn(observeOn)
    .run {
        // Same handler selection as the Observable version, with onSuccess in place of onNext. The
        // returned Disposable cancels the request.
        when {
            onSuccess != null && onError != null -> subscribe(onSuccess, onError)
            onSuccess != null && onError == null -> subscribe(onSuccess)
            onError != null -> subscribe(Consumer<T> { }, onError)
            else -> subscribe()
        }
    }

/**
 * This [subscribeExtension] function use to subscribe data for [Completable]
 * @param subscribeOn Subscribe thread default [Schedulers.io]
 * @param observeOn Observe thread default [AndroidSchedulers.mainThread]
 * @param onComplete onComplete block lambda
 * @param onError onError block lambda
 */
fun Completable.subscribeExtension(
    subscribeOn: Scheduler = Schedulers.io(),
    observeOn: Scheduler = AndroidSchedulers.mainThread(),
    onComplete: Action? = null,
    onError: Consumer<Throwable>? = null
) = subscribeOn(subscribeOn)
    .observeOn(observeOn)
    .run {
        // Same handler selection as above, with onComplete as the Action. Without onError, errors
        // go to RxJava's global error handler.
        when {
            onComplete != null && onError != null -> subscribe(onComplete, onError)
            onComplete != null && onError == null -> subscribe(onComplete)
            onError != null -> subscribe(Action { }, onError)
            else -> subscribe()
        }
    }

/**
 * A null theme resolves the colour without theme attributes, and this works on all API levels.
 */
fun Context.getColorEx(colorRes: Int) =
    ResourcesCompat.getColor(resources, colorRes, null)

/**
 * Decodes at the device density, scaled from the resource folder's density.
 */
fun Context.getBitmap(drawableRes: Int): Bitmap {
    return BitmapFactory.decodeResource(resources, drawableRes)
}
