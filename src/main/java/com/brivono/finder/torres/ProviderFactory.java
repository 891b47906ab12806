/*
 * A single Function0 whose result depends on the kind fixed at construction. Kind 0 appends
 * "tool-api/get-policy" to the config string, 1 throws IllegalStateException, and 2 has the object
 * from j.g on the config string create an FcmApi. Kind 3 gives a new MapLocusPage, 4 the kotlin
 * Unit instance, and any other kind a new AnimatorSet.
 */
package com.brivono.finder.torres;

import android.animation.AnimatorSet;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.fragment.app.FragmentManager;

import com.google.common.base.j;
import com.brivono.finder.torres.alert.history.AlertHistoryActivity;
import com.brivono.finder.torres.fcm.FcmApi;
import com.brivono.finder.torres.locus.MapLocusActivity;
import com.brivono.finder.torres.locus.MapLocusPage;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {

  public final int kind;

  public ProviderFactory(int i) {
    this.kind = i;
  }

  @Override
  public final Object invoke() {
    switch(this.kind) {
      case 0: {
        return App.AppHelper.getConfigString() + "tool-api/get-policy";
      }
      case 1: {
        throw new IllegalStateException("AlertHistoryActivity No fragmentManager found!");
      }
      case 2: {
        return j.g(App.AppHelper.getConfigString()).create(FcmApi.class);
      }
      case 3: {
        return new MapLocusPage();
      }
      case 4: {
        return kotlin.Unit.INSTANCE;
      }
      default: {
        return new AnimatorSet();
      }
    }
  }
}
