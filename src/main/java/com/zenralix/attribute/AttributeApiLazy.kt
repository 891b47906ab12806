/*
 * Creates an AttributeApi implementation from attributionUtils.apiFactory, wrapped by j.g, each
 * time it is invoked.
 */
package com.zenralix.attribute

import com.google.common.base.j

internal class AttributeApiLazy(
    private val attributionUtils: AttributionUtils
) : () -> AttributeApi {
    override fun invoke(): AttributeApi {
        return attributionUtils.run {
            j.g(apiFactory)
                .create(AttributeApi::class.java)
        }
    }
}
