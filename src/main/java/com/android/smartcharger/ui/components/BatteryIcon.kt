/*
 * Draws a battery gauge for a charge level. A green terminal sits above a green-bordered white
 * body. A cyan fill rises from the body's bottom in proportion to the level, and the level is
 * printed as orange bold text on top of it.
 */
package com.android.smartcharger.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.smartcharger.ui.theme.BatteryFillCyan
import com.android.smartcharger.ui.theme.BatteryGreen
import com.android.smartcharger.ui.theme.PrimaryOrange

/**
 * The level is read as a percentage. The fill fraction is level / 100f, which is float division,
 * so level 75 fills 0.75 of the body's height instead of truncating to 0.
 */
@Composable
fun BatteryIcon(level: Int, modifier: Modifier = Modifier) {
    // Padding comes after the fixed size in the chain, so it is taken from inside the 200 by 280
    // dp box. That leaves 168 by 248 dp for the battery drawing, and the caller's modifier is
    // applied before both.
    Box(
        modifier = modifier
            .width(200.dp)
            .height(280.dp)
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Battery Outline
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Battery Top Terminal
            Box(
                modifier = Modifier
                    .width(60.dp)
                    .height(20.dp)
                    .background(BatteryGreen)
            )
            
            // Battery Body (Inner White with Border)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .border(8.dp, BatteryGreen)
                    .background(Color.White),
                contentAlignment = Alignment.TopStart
            ) {
                // Fill
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(level / 100f)
                        .align(Alignment.BottomStart)
                        .background(BatteryFillCyan)
                )
                
                // Text
                Text(
                    text = "$level%",
                    modifier = Modifier.align(Alignment.Center),
                    color = PrimaryOrange,
                    fontSize = 64.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
