/*
 * Robolectric tests that drive MainActivity through a Compose test rule. Start sets the battery
 * level with a sticky broadcast and prints the semantics tree. MainActivityTest inherits that test
 * and adds checks for saving the target, choosing and playing a sound, picking an MP3 with a
 * persisted grant, going back, and the preview. Saves are confirmed by reading UserPreferences
 * directly, because they complete asynchronously.
 */
package com.android.smartcharger

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.BatteryManager.*
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions.SetProgress
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.android.smartcharger.data.UserPreferences
import com.android.smartcharger.ui.screens.MonitoringScreenPreview
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The start: prints the screen at battery level -Dlevel (67 in tests). */
@RunWith(RobolectricTestRunner::class)
open class Start {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    /**
     * A getter, so after recreate it returns the new activity.
     */
    val app get() = rule.activity

    /**
     * Sent sticky so a receiver registered later still gets it. A scale of 100 makes level a
     * percentage.
     */
    fun reportBattery(level: Int, scale: Int = 100) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_LEVEL, level).putExtra(EXTRA_SCALE, scale)
    )

    @Test
    fun start() {
        // The level may be set with -Dlevel and defaults to 67.
        val level = System.getProperty("level", "67")
        reportBattery(level.toInt())
        rule.onNodeWithText("$level%").assertExists()
        println(rule.onRoot().printToString())
    }
}

class MainActivityTest : Start() {
    /**
     * Clicks the labels in order, matching each by visible text or by content description.
     */
    private fun click(vararg labels: String) = labels.forEach { rule.onNode(hasText(it) or hasContentDescription(it)).performClick() }

    private fun savedSound() = runBlocking { UserPreferences(app).alarmSoundUri.first() }

    @Test
    fun targetLevelIsSavedAndShownAfterRestart() {
        rule.onNodeWithText("Target: 80%").assertExists()
        // 94.6 is rounded to a target of 95.
        rule.onNode(SemanticsMatcher.keyIsDefined(SetProgress)).performSemanticsAction(SetProgress) { it(94.6f) }
        rule.waitUntil(5000) { runBlocking { UserPreferences(app).targetLevel.first() } == 95 }
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("Target: 95%").assertExists()
    }

    @Test
    fun chosenSoundIsSavedAndPlaysOnceAtTheTargetUntilStopAndQuit() {
        val activity = app
        val alarms = mutableListOf<android.media.MediaPlayer>()
        // Any data source reports a duration of 1000 and no preparation delay, so players can
        // start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Records every player created, so the checks below can count them.
        ShadowMediaPlayer.setCreateListener { player, _ -> alarms += player }
        click("Menu", "Select Built-in Sound", "Rooster")
        val rooster = "android.resource://com.android.smartcharger/${R.raw.rooster}"
        rule.waitUntil(5000) { savedSound() == rooster }
        // 40 of 40 is 100 percent, above the target, but no alarm starts because monitoring is
        // off.
        reportBattery(40, 40)
        // Pressing Start and then the relabelled button must not start a second alarm.
        click("Start", "Monitoring...")
        // 48 of 50 gives 96 percent.
        reportBattery(48, 50)
        rule.waitForIdle()
        assertEquals(DataSource.toDataSource(rooster), shadowOf(alarms.single { it.isPlaying }).dataSource)
        click("Stop and Quit")
        // single() also proves only one player was ever created, and END shows it was released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(alarms.single()).state)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickedMp3IsSavedAndStaysReadable() {
        val song = Uri.parse("content://downloads/7")
        click("Menu", "Select Custom MP3")
        // Answers the picker's launch as if the user chose the song.
        shadowOf(app).run { receiveResult(nextStartedActivityForResult.intent, RESULT_OK, Intent().setData(song)) }
        rule.waitUntil(5000) { savedSound() == song.toString() }
        // Exactly one persisted grant exists, and it is for the picked URI.
        assertEquals(song, app.contentResolver.persistedUriPermissions.single().uri)
    }

    @Test
    fun backCloses() {
        // Captured before the click, since finishing is checked on this instance.
        val activity = app
        click("Back")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun previewShowsItsSampleValues() {
        // Replaces the content with the preview, whose sample values are checked next.
        rule.runOnUiThread { app.setContent { MonitoringScreenPreview() } }
        listOf("67%", "Target: 95%", "Monitoring...").forEach { rule.onNodeWithText(it).assertExists() }
    }
}
