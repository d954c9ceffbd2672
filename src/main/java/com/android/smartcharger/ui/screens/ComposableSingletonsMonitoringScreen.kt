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
     * Each lambda is created once in this object, so every recomposition passes the same instance
     * and a caller sees no changed parameter.
     */
    internal val `lambda$2144841981`: @Composable () -> Unit = {
        Icon(
            Icons.Default.MoreVert, "Menu",
            tint = PrimaryOrange
        )
    }

    /**
     * Both icons carry a non-null description, which accessibility services announce for an
     * icon-only control.
     */
    internal val `lambda$1079275054`: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack, "Back",
            tint = PrimaryOrange
        )
    }

    /**
     * These three take a RowScope receiver, so they fit row-shaped content slots; the rest take no
     * receiver.
     */
    internal val `lambda$-2130579381`: @Composable RowScope.() -> Unit = {
        Text("Monitoring...", fontWeight = FontWeight.Bold)
    }

    internal val `lambda$-1273930558`: @Composable RowScope.() -> Unit = {
        Text("Start", fontWeight = FontWeight.Bold)
    }

    internal val `lambda$145219749`: @Composable RowScope.() -> Unit = {
        Text("Stop and Quit", color = Color.White, fontWeight = FontWeight.Bold)
    }

    /**
     * These lambdas only render label text; nothing in this object ties a label to a sound.
     */
    internal val `lambda$-5569561`: @Composable () -> Unit = {
        Text("Default Alarm")
    }

    internal val `lambda$79239910`: @Composable () -> Unit = {
        Text("You Never Can Tell")
    }

    internal val `lambda$164049381`: @Composable () -> Unit = {
        Text("Camomillo")
    }

    internal val `lambda$599971694`: @Composable () -> Unit = {
        Text("Rooster")
    }

    internal val `lambda$52787260`: @Composable () -> Unit = {
        Text("Select Built-in Sound")
    }

    internal val `lambda$-1716589563`: @Composable () -> Unit = {
        Text("Select Custom MP3")
    }

    // Preview content with fixed sample values and no-op callbacks
    internal val `lambda$-276804699`: @Composable () -> Unit = {
        MonitoringScreen(
            67, 95, true, {}, {}, {}, {}
        ) {}
    }
}
