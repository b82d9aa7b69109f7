package com.draronex.cyvifen.base.extensions

import java.time.LocalDateTime
import java.time.ZoneId

/** Epoch milliseconds of this local time in the device's zone. */
fun LocalDateTime.toMillis(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

@JvmName("toMillisOf")
fun toMillis(dateTime: LocalDateTime): Long = dateTime.toMillis()
