/*
 * Defines an immutable record of thirteen strings and one Long, with only data-class-generated
 * behaviour.
 */
package com.torriria.vibe.just.orbit

import app.util.ByteJoiner

/**
 * Only buzzy may be omitted when constructing, and equality and hashing compare all fourteen
 * fields.
 */
data class Major(
    val louis: String,
    val buzzy: String = ByteJoiner.join(byteArrayOf(), byteArrayOf()),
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
    val messiah: String
)
