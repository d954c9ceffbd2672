/*
 * Holds reusable composable lambdas, mostly fixed icons and text labels, plus a preview that
 * renders MonitoringScreen with sample values and empty callbacks. Each lambda is a val on a
 * singleton object, so every access returns the same instance rather than building a new lambda.
 */
package com.android.smartcharger.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.android.smartcharger.ui.theme.PrimaryOrange

/**
 * Static singleton instances of composable lambdas
 * for [MonitoringScreen].
 */
internal object ComposableSingletonsMonitoringScreen {
    /**
     * The second argument is the content description that accessibility services read aloud, and
     * both icons are tinted with the theme's PrimaryOrange.
     */
    internal val menuIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.MoreVert, "Menu",
            tint = PrimaryOrange
        )
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack, "Back",
            tint = PrimaryOrange
        )
    }

    /**
     * The RowScope receiver means these labels can be invoked only from a Row-scoped content slot.
     */
    internal val monitoringLabel: @Composable RowScope.() -> Unit = {
        Text("Monitoring...", fontWeight = FontWeight.Bold)
    }

    internal val startLabel: @Composable RowScope.() -> Unit = {
        Text("Start", fontWeight = FontWeight.Bold)
    }

    /**
     * This is the only label that sets its own text color.
     */
    internal val stopAndQuitLabel: @Composable RowScope.() -> Unit = {
        Text("Stop and Quit", color = Color.White, fontWeight = FontWeight.Bold)
    }

    /**
     * The sound labels have no receiver, so they fit any plain composable slot.
     */
    internal val defaultAlarmLabel: @Composable () -> Unit = {
        Text("Default Alarm")
    }

    internal val youNeverCanTellLabel: @Composable () -> Unit = {
        Text("You Never Can Tell")
    }

    internal val camomilloLabel: @Composable () -> Unit = {
        Text("Camomillo")
    }

    internal val roosterLabel: @Composable () -> Unit = {
        Text("Rooster")
    }

    internal val selectBuiltInSoundLabel: @Composable () -> Unit = {
        Text("Select Built-in Sound")
    }

    internal val selectCustomMp3Label: @Composable () -> Unit = {
        Text("Select Custom MP3")
    }

    // Preview content with fixed sample values and no-op callbacks
    internal val previewContent: @Composable () -> Unit = {
        MonitoringScreen(
            67, 95, true, {}, {}, {}, {}
        ) {}
    }
}
