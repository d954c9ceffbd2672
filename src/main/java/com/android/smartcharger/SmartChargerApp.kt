/*
 * Root composable that tracks the battery level from system broadcasts, holds the monitoring flag
 * and the playing alarm, and starts a looping alarm once monitoring is on and the level reaches
 * the saved target. The target and sound URI come as flows from UserPreferences, and the screen's
 * callbacks save them back in coroutines tied to this composition.
 */
package com.android.smartcharger

import android.app.Activity
import android.content.*
import android.media.*
import android.net.Uri
import android.os.BatteryManager.*
import android.provider.Settings
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.*
import androidx.compose.ui.platform.LocalContext
import com.android.smartcharger.data.UserPreferences
import com.android.smartcharger.ui.screens.MonitoringScreen
import kotlinx.coroutines.launch

@Composable
fun SmartChargerApp() {
    val activity = LocalContext.current as Activity
    val preferences = remember { UserPreferences(activity) }
    val scope = rememberCoroutineScope()
    // Shows 80 until the preference flow first emits.
    val targetLevel by preferences.targetLevel.collectAsState(80)
    val alarmSoundUri by preferences.alarmSoundUri.collectAsState(null)
    var batteryLevel by remember { mutableIntStateOf(0) }
    var isMonitoring by remember { mutableStateOf(false) }
    var alarm by remember { mutableStateOf<MediaPlayer?>(null) }

    DisposableEffect(activity) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Integer percentage: level 48 of scale 50 gives 4800 / 50 = 96. With no scale
                // extra, the level is read as a percent.
                batteryLevel = intent.getIntExtra(EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(EXTRA_SCALE, 100)
            }
        }
        // Battery changes are sticky broadcasts, so the current level arrives as soon as the
        // receiver registers.
        activity.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        onDispose { activity.unregisterReceiver(receiver) }
    }

    LaunchedEffect(isMonitoring, batteryLevel, targetLevel) {
        // The null check keeps later level or target changes from creating a second player while
        // one plays.
        if (isMonitoring && alarm == null && batteryLevel >= targetLevel) {
            // With no saved sound, the system default alarm is used.
            val uri = alarmSoundUri?.let(Uri::parse) ?: Settings.System.DEFAULT_ALARM_ALERT_URI
            val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
            // If create fails and returns null, alarm stays null, so the next level change tries
            // again.
            alarm = MediaPlayer.create(activity, uri, null, attributes, 0)?.apply { isLooping = true; start() }
        }
    }

    MaterialTheme {
        MonitoringScreen(
            batteryLevel, targetLevel, isMonitoring, { scope.launch { preferences.saveTargetLevel(it) } },
            activity::finish, { isMonitoring = true }, {
                // The player is stopped and released before finishing, so the alarm does not
                // outlive the screen.
                alarm?.run { stop(); release() }
                activity.finish()
            }
        ) { scope.launch { preferences.saveAlarmSoundUri(it) } }
    }
}
