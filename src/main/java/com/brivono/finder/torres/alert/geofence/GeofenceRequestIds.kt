/*
 * Holds one request id made of a fixed prefix and a random UUID, generated once when the object is
 * first used.
 */
package com.brivono.finder.torres.alert.geofence

import java.util.UUID

object GeofenceRequestIds {
    val statueOfLibertyId = "statue_of_liberty#" + UUID.randomUUID()
}
