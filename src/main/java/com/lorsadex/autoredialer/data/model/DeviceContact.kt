/*
 * Contact item with a name and number; equality ignores the inherited id.
 */
package com.lorsadex.autoredialer.data.model

import java.io.Serializable

data class DeviceContact(
        var name: String? = null,
        var number: String? = null
) : BaseModel(), Serializable
