/*
 * Serializable base for the app's data items, with an optional id.
 */
package com.lorsadex.autoredialer.data.model

import java.io.Serializable

abstract class BaseModel(
    var id: Long? = null
) : Serializable
