/*
 * Holds one record as immutable values (strings, a Long and a nested Handcuff group), with equals,
 * hashCode and copy generated by the data class.
 */
package com.torriria.vibe.just.orbit

import app.util.ByteJoiner

/**
 * Only buzzy has a default, and required parameters follow it, so a caller must use named
 * arguments to leave it out.
 */
data class Lion(
    val louis: String,
    val buzzy: String = ByteJoiner.decode(ByteArray(0), ByteArray(0)),
    val sinh: String,
    val griswold: Long,
    val rutile: String,
    val stockade: String,
    val yank: String,
    val punic: String,
    val nov: String,
    val emplace: String,
    val keelson: String,
    val vida: String,
    val avon: String,
    val handcuff: Handcuff
) {
    /**
     * Handcuff is also a data class, so Lion's equality compares it by value.
     */
    data class Handcuff(
        val chatham: Double,
        val manor: String,
        val study: String,
        val village: String,
        val fiddle: String,
        val mature: String,
        val rice: String
    )
}
