package com.brivono.finder.torres.alert

import standin.StandInBilling

/** The user's paid (VIP) state, as the billing service answers it. */
object FavoriteUtil {
    fun isVip(): Boolean = StandInBilling.isPaid("vip")
}
