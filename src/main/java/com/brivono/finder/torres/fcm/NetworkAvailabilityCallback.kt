/*
 * Waits for an internet-capable network after an offline token send, then reads the current token
 * from Firebase Messaging and sends it through FcmMessagingService. The shared instance marks a
 * pending registration. The callback unregisters itself and clears instance on first availability,
 * so a later offline send can register a new one.
 */
package com.brivono.finder.torres.fcm

import android.net.ConnectivityManager
import android.net.Network
import com.google.firebase.messaging.FirebaseMessaging
import com.brivono.finder.torres.App

class NetworkAvailabilityCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)

        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                FcmMessagingService.requestSendFcmMessage(it.result)
            }
        }

        if(null!=instance ){
            connectivityManager.unregisterNetworkCallback(instance!!)
            instance = null
        }
    }

    companion object {

        var instance: NetworkAvailabilityCallback? = null
        val connectivityManager: ConnectivityManager by lazy {
            App.getInstance().getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        }
    }
}
