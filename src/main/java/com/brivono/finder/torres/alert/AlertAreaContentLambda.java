/*
 * Replays the page's adLoading composable with the same model when Compose restarts its scope,
 * passing on the composer and adjusted changed flags.
 */
package com.brivono.finder.torres.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AlertAreaContentLambda implements Function2 {

	public final AlertAreaPage page;
	public final AlertAreaModel model;
	public final int changed;

	public AlertAreaContentLambda(AlertAreaPage page, AlertAreaModel data, int changed) {
		this.page = page;
		this.model = data;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object p1, Object unused) {
		((Integer)unused).intValue();
		// The flags come from the captured changed value with bit 0 set, not from the second
		// invoke argument, which is unboxed and then ignored.
		page.adLoading(model, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
		return Unit.INSTANCE;
	}

}
