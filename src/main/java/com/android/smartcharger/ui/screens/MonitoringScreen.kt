/*
 * Stateless monitoring screen that shows the battery icon, the target slider and the start and
 * stop buttons. It hands every user choice to its callbacks instead of keeping it. A two-step
 * dropdown first offers a built-in or a custom sound. The built-in step lists labelled URIs, and
 * the custom step opens a document picker for MP3 files. Either path passes the sound to
 * onSoundSelected as a URI string. Labels and icon content are members of
 * ComposableSingletonsMonitoringScreen, brought into scope by with.
 */
package com.android.smartcharger.ui.screens

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.android.smartcharger.R
import com.android.smartcharger.ui.components.BatteryIcon
import kotlin.math.roundToInt

@Composable
fun MonitoringScreen(
    batteryLevel: Int, targetLevel: Int, isMonitoring: Boolean, onTargetLevelChange: (Int) -> Unit,
    onBack: () -> Unit, onStart: () -> Unit, onStopAndQuit: () -> Unit, onSoundSelected: (String) -> Unit
) = with(ComposableSingletonsMonitoringScreen) {
    val context = LocalContext.current
    var menuOpen by remember { mutableStateOf(false) }
    // Chooses which step of the dropdown is shown. It is reset each time the menu opens.
    var soundsShown by remember { mutableStateOf(false) }
    // The picker yields null when the user cancels, and then nothing is saved.
    val pickMp3 = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            // Takes a persistable grant so the saved URI stays readable after the app restarts.
            context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            onSoundSelected(uri.toString())
        }
    }
    val raw = "android.resource://${context.packageName}/"
    val sounds = listOf(
        defaultAlarmLabel to Settings.System.DEFAULT_ALARM_ALERT_URI.toString(),
        youNeverCanTellLabel to raw + R.raw.you_never_can_tell,
        camomilloLabel to raw + R.raw.camomillo,
        roosterLabel to raw + R.raw.rooster
    )
    Column(Modifier.safeDrawingPadding()) {
        Row {
            IconButton(onBack, content = backIcon)
            Box {
                // Opening the menu always returns to the first step, even if the sound list was
                // shown last time.
                IconButton({ menuOpen = true; soundsShown = false }, content = menuIcon)
                DropdownMenu(menuOpen, { menuOpen = false }) {
                    if (soundsShown) {
                        sounds.forEach { (label, uri) ->
                            DropdownMenuItem(label, { menuOpen = false; onSoundSelected(uri) })
                        }
                    } else {
                        DropdownMenuItem(selectBuiltInSoundLabel, { soundsShown = true })
                        DropdownMenuItem(selectCustomMp3Label, { menuOpen = false; pickMp3.launch(arrayOf("audio/mpeg")) })
                    }
                }
            }
        }
        BatteryIcon(batteryLevel)
        Text("Target: $targetLevel%")
        // The slider shows the saved target, not a local value, so it moves only once the saved
        // level flows back. A drag to 94.6 is stored as 95.
        Slider(targetLevel.toFloat(), { onTargetLevelChange(it.roundToInt()) }, valueRange = 0f..100f)
        // The button stays clickable while monitoring; only its label changes.
        Button(onStart, content = if (isMonitoring) monitoringLabel else startLabel)
        Button(onStopAndQuit, colors = ButtonDefaults.buttonColors(Color.Red), content = stopAndQuitLabel)
    }
}

@Preview
@Composable
fun MonitoringScreenPreview() {
    MaterialTheme(content = ComposableSingletonsMonitoringScreen.previewContent)
}
