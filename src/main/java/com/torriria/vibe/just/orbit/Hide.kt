/*
 * Holds a record of thirteen scalar properties plus a nested Eosine value of four strings and six
 * longs. Both classes replace the data class toString with text built by concatenation. Each
 * property follows a ByteJoiner.decode result, in declaration order, and the text ends with ")".
 * Hide's text embeds Eosine's own text.
 */
package com.torriria.vibe.just.orbit

import app.util.ByteJoiner

/**
 * buzzy is the only parameter with a default, computed by ByteJoiner.decode each time a Hide is
 * built without it; equals, hashCode and copy cover all fourteen properties.
 */
data class Hide (

    val louis: String,

    val buzzy: String = ByteJoiner.decode(byteArrayOf(), byteArrayOf()),

    val sinh: String,

    val griswold: Long,

    val rutile:String,

    val stockade: String,

    val yank: String,

    val punic: String,

    val nov: String,

    val emplace: String,

    val keelson: String,

    val vida: String,

    val avon: String,

    val eosine: Eosine,

) {

    /**
     * As a data class, two Eosine values are equal only when all ten fields match.
     */
    data class Eosine(
        val cashmere: String,
        val tift: String,
        val assignee: String,
        val shift: String,
        val italy: Long,
        val coo: Long,
        val atlantic: Long,
        val yourself: Long,
        val vamp: Long,
        val tack: Long
    ){
        /**
         * Long fields are turned into decimal text by string concatenation, so a coo of 42 adds
         * "42".
         */
        override fun toString(): String {
            return ByteJoiner.decode(byteArrayOf(), byteArrayOf()) +
                    cashmere + ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + tift + ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + assignee + ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + shift +
                    ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + italy + ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + coo + ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + atlantic +
                    ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + yourself + ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + vamp +
                    ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + tack + ")"
        }


    }


    /**
     * Appending eosine calls Eosine.toString, so the nested text appears just before this method's
     * closing ")".
     */
    override fun toString(): String {
        return ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + louis + ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + buzzy + ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + sinh +
                ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + griswold + ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + rutile +
                ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + stockade + ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + yank + ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + punic +
                ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + nov +
                ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + emplace + ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + keelson +
                ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + vida +
                ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + avon + ByteJoiner.decode(byteArrayOf(), byteArrayOf()) + eosine + ")"
    }
}
