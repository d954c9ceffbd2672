/*
 * Stores a target level and an alarm sound URI in a Preferences DataStore named settings. Reads
 * are flows that emit again after each edit, and writes are suspend edit calls.
 */
package com.android.smartcharger.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

val Context.dataStore by preferencesDataStore("settings")

class UserPreferences(private val context: Context) {
    companion object {
        val TARGET_LEVEL = intPreferencesKey("target_level")
        val ALARM_SOUND_URI = stringPreferencesKey("alarm_sound_uri")
    }

    // A missing key reads as 80, so this emits 80 until a level is saved.
    val targetLevel: Flow<Int> = context.dataStore.data.map { it[TARGET_LEVEL] ?: 80 }
    // Emits null until a URI is saved.
    val alarmSoundUri: Flow<String?> = context.dataStore.data.map { it[ALARM_SOUND_URI] }

    suspend fun saveTargetLevel(level: Int) {
        context.dataStore.edit { it[TARGET_LEVEL] = level }
    }

    suspend fun saveAlarmSoundUri(uri: String) {
        context.dataStore.edit { it[ALARM_SOUND_URI] = uri }
    }
}
