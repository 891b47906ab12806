/*
 * Declares three constants, Full, Half and Unconstrained, with ordinals zero to two.
 */
package com.brivono.finder.torres.main.rating.ratingbar.model

enum class RatingInterval {

    Full,

    Half,

    Unconstrained

}
