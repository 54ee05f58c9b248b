/*
 * Dagger qualifier for telling apart bindings that share a type.
 */
package com.lorsadex.autoredialer.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.SOURCE)
annotation class ApiKey
