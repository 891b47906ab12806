/*
 * Case 0 stores the argument as the shared year value and returns Unit; any other index returns
 * the Country's nameCode.
 */
package com.brivono.finder.torres.alert.widget

import app.places.Country

class IntStateLambda(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when(caseIndex) {
            0 -> {
                year.intValue = arg as Int
                year.toString()
            }
            else -> {
                return (arg as Country).nameCode
            }
        }
        return Unit
    }
}
