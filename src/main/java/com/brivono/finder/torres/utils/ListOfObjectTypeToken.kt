/*
 * Captures the generic type List<Any?>? at runtime so Gson can deserialize into it.
 */
package com.brivono.finder.torres.utils

import com.google.gson.reflect.TypeToken

internal class ListOfObjectTypeToken : TypeToken<List<Any?>?>()
