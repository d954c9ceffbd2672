/*
 * Starts the app's Compose interface: on creation the activity turns on edge-to-edge drawing, then
 * sets SmartChargerApp as its content.
 */
package com.android.smartcharger

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            SmartChargerApp()
        }
    }
}
