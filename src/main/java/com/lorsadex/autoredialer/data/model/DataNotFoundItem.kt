/*
 * Message item; data-class equality and hashCode ignore the inherited id.
 */
package com.lorsadex.autoredialer.data.model

data class DataNotFoundItem(
        var message: String? = null
) : BaseModel()
