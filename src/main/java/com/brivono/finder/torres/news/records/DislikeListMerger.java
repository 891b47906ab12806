/*
 * Compares two lists by size only and returns a boxed Boolean; their elements are never examined.
 */
package com.brivono.finder.torres.news.records;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class DislikeListMerger implements Function2 {

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((List) arg1).size() == ((List) arg2).size();
    }
}
