/*
 * Immutable record of nine fields; only buzzy has a default, so callers may omit it.
 */
package com.torriria.vibe.just.orbit

import app.util.ByteJoiner

data class Braid(
    val nov: String,
    val buzzy: String = ByteJoiner.join(byteArrayOf(), byteArrayOf()),
    val emplace: String,
    val griswold: Long,
    val stockade: String,
    val rutile: String,
    val sinh: String,
    val louis: String,
    val vida: String
)
