package com.brivono.finder.torres.process;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import tracking.nano.Track;

// mode 0：打开新增区域；其他：将状态置为 false 后执行回调
public final class GuideActionRunner implements Function0<Unit> {
    public final int mode;
    public final Object target, argument;
    public GuideActionRunner(int mode, Object target, Object argument) { this.mode = mode; this.target = target;  this.argument = argument; }
    @Override public Unit invoke() {
        // Mode 0 needs a MapLocationGuideActivity target and a Track.TrackUserInfo argument. Other
        // modes need a MutableState<Boolean> and a NoArgAction, and the state turns false before
        // the callback runs.
        if (mode == 0) {
            ((MapLocationGuideActivity) target).openAddNewArea((Track.TrackUserInfo) argument);
            return Unit.INSTANCE;
        } else {
            ((MutableState<Boolean>) argument).setValue(false);
            ((Function0) target).invoke();
            return Unit.INSTANCE;
        }
    }
}
