package com.belretec.messenger.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the device has a network to reach the messenger through. */
interface NetworkConnection {
    fun observeState(): Flow<Boolean>
}

/** The device's default network as the connectivity service reports it. */
internal class DeviceNetworkConnection(context: Context) : NetworkConnection {
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    private val available = MutableStateFlow(connectivity.activeNetwork != null)

    init {
        connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                available.value = true
            }

            override fun onLost(network: Network) {
                available.value = false
            }
        })
    }

    override fun observeState(): Flow<Boolean> = available
}
