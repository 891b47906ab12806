/*
 * Wraps an upstream flow of paged alerts so that each collector receives pages whose items carry
 * display time strings added by CenterMapCollector.
 */
package com.brivono.finder.torres.alert.history

import androidx.paging.PagingData
import com.brivono.finder.torres.database.AlertInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CenterMapFlow
    (private val upstream:Flow<PagingData<AlertInfo>>) : Flow<PagingData<AlertInfo>> {
    override suspend fun collect(collector: FlowCollector<PagingData<AlertInfo>>) {
        upstream.collect(collector = CenterMapCollector(collector))
    }
}
