package com.brivono.finder.torres.alert.history

import androidx.compose.ui.graphics.Color

// The alert card's colours: the alert icon and tag, the tag's light ground and the time below.
val PoliceColor = Color(0xFFFF3232)
val PoliceBgColor = Color(0x1AFF3232)
val TimeTextColor = Color(0x99000000)
