/*
 * Replays one of four captured composable calls when Compose restarts a scope. The constructor
 * stores the owner, the original changed mask and a kind selector. invoke then casts the owner to
 * the type that kind picks and calls its composable with the incoming Composer, reusing the stored
 * mask rather than the second argument.
 */
package com.brivono.finder.torres.country.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.friend.ScanQRCodeActivity;
import com.brivono.finder.torres.map.MainContentPage;
import com.brivono.finder.torres.share.ShareTutorialActivity;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeRouteLambda implements Function2 {
   /**
    * 0 selects SelectCountryCodePage, 1 ScanQRCodeActivity and 2 MainContentPage; any other value
    * falls to ShareTutorialActivity, so owner must match or the cast throws ClassCastException.
    */
   public final int kind;
   public final Object owner;
   public final int changed;

   public ComposeRouteLambda(Object owner, int changed, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int flags;
      switch (this.kind) {
         case 0:
            // Bit 0 is set on the saved mask before updateChangedFlags, so a saved mask of 6 goes
            // in as 7, which Compose reads as a forced run rather than a skip.
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ((SelectCountryCodePage)this.owner).Content(composer, flags);
            break;
         case 1: {
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ((ScanQRCodeActivity)this.owner).CameraContent(composer, flags);
            break;
         }
         case 2:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ((MainContentPage)this.owner).OnErrorLayout(composer, flags);
            break;
         default: {
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ((ShareTutorialActivity)this.owner).tutorialPageScaffold(composer, flags);
         }
      }

      return Unit.INSTANCE;
   }
}
