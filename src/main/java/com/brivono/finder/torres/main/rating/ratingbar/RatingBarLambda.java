/*
 * Restart lambda for RatingBarLayout.layout. It snapshots every argument of one rating bar call:
 * the modifier and rating, the star geometry, style, gesture strategy, step and interval, and the
 * star content and both rating callbacks. When Compose invokes it with a Composer, it calls layout
 * again with the same values and two change-flag words. A recomposition of that scope therefore
 * redraws the bar from the state captured at creation.
 */
package com.brivono.finder.torres.main.rating.ratingbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.main.rating.ratingbar.model.GestureStrategy;
import com.brivono.finder.torres.main.rating.ratingbar.model.RatingInterval;

import styles.RatingStyle;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;

public final class RatingBarLambda implements Function2 {
   public final Modifier modifier;
   public final float rating;
   public final float starSize;
   public final float starSpacing;
   public final float borderWidth;
   public final RatingStyle ratingStyle;
   public final GestureStrategy gestureStrategy;
   public final int starCount;
   public final float stepSize;
   public final RatingInterval ratingInterval;
   public final boolean isIndicator;
   /**
    * Star renderer taking four parameters, forwarded to layout unchanged.
    */
   public final Function4 starContent;
   /**
    * The rating change and finish callbacks are forwarded as they are; this class never invokes
    * either of them.
    */
   public final Function1 onRatingChange;
   public final Function1 onRatingFinish;
   /**
    * Compose packs three bits per parameter, ten parameters per int, so fourteen arguments need a
    * second flags word.
    */
   public final int changedBits;
   public final int changedBits1;

   public RatingBarLambda(Modifier modifier, float rating, float starSize, float starSpacing, float borderWidth, RatingStyle ratingStyle, GestureStrategy gestureStrategy, int starCount, float stepSize, RatingInterval ratingInterval, boolean isIndicator, Function4 starContent, Function1 onRatingChange, Function1 onRatingFinish, int changedBits, int changedBits1) {
      this.modifier = modifier;
      this.rating = rating;
      this.starSize = starSize;
      this.starSpacing = starSpacing;
      this.borderWidth = borderWidth;
      this.ratingStyle = ratingStyle;
      this.gestureStrategy = gestureStrategy;
      this.starCount = starCount;
      this.stepSize = stepSize;
      this.ratingInterval = ratingInterval;
      this.isIndicator = isIndicator;
      this.starContent = starContent;
      this.onRatingChange = onRatingChange;
      this.onRatingFinish = onRatingFinish;
      this.changedBits = changedBits;
      this.changedBits1 = changedBits1;
   }

   @Override
   public final Object invoke(Object composerParam, Object changedParam) {
      Composer composer = (Composer)composerParam;
      ((Integer)changedParam).getClass();
      int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
      // The second word is not OR-ed with 1, because the force bit lives only in the first word.
      int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits1);
      Function1 onRatingChange = this.onRatingChange;
      Function1 onRatingFinish = this.onRatingFinish;
      // The argument order must match layout exactly. Four floats sit side by side, so a swap
      // still compiles but silently changes the bar's geometry.
      RatingBarLayout.layout(this.modifier, this.rating, this.starSize, this.starSpacing, this.borderWidth, this.ratingStyle, this.gestureStrategy, this.starCount, this.stepSize, this.ratingInterval, this.isIndicator, this.starContent, onRatingChange, onRatingFinish, composer, updateChangedFlags, updateChangedFlags1);
      return Unit.INSTANCE;
   }
}
