/*
 * Restart lambda for the painter form of RatingBarKt.RatingBar. It stores one call's modifier and
 * rating, the empty and filled painters with their tints, the star size, style, gesture strategy,
 * star count, step size, interval and indicator flag, both rating callbacks and two change-flag
 * words. Invoked by Compose with a Composer, it replays RatingBar with the same values. A
 * recomposition of that scope then redraws the stars from the state captured when the lambda was
 * built.
 */
package com.brivono.finder.torres.main.rating.ratingbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;

import com.brivono.finder.torres.main.rating.ratingbar.model.GestureStrategy;
import com.brivono.finder.torres.main.rating.ratingbar.model.RatingInterval;

import ratingbarstyle.RatingBarStyle;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class RatingBarPainterLambda implements Function2 {
   public final Modifier modifier;
   public final float rating;
   public final Painter emptyPainter;
   public final Painter filledPainter;
   /**
    * Compose Color values held as objects, one tint for each painter state.
    */
   public final Color emptyTint;
   public final Color filledTint;
   public final float starSize;
   public final RatingBarStyle ratingStyle;
   public final GestureStrategy gestureStrategy;
   public final int starCount;
   public final float stepSize;
   public final RatingInterval ratingInterval;
   public final boolean isIndicator;
   public final Function1 onRatingChange;
   public final Function1 onRatingFinish;
   /**
    * Fifteen arguments exceed the ten parameters one changed int can describe at three bits each,
    * so the flags come in two words.
    */
   public final int changedBits;
   public final int changedBits1;

   public RatingBarPainterLambda(Modifier modifier, float rating, Painter emptyPainter, Painter filledPainter, Color emptyTint, Color filledTint, float starSize, RatingBarStyle ratingStyle, GestureStrategy gestureStrategy, int starCount, float stepSize, RatingInterval ratingInterval, boolean isIndicator, Function1 onRatingChange, Function1 onRatingFinish, int changedBits, int changedBits1) {
      this.modifier = modifier;
      this.rating = rating;
      this.emptyPainter = emptyPainter;
      this.filledPainter = filledPainter;
      this.emptyTint = emptyTint;
      this.filledTint = filledTint;
      this.starSize = starSize;
      this.ratingStyle = ratingStyle;
      this.gestureStrategy = gestureStrategy;
      this.starCount = starCount;
      this.stepSize = stepSize;
      this.ratingInterval = ratingInterval;
      this.isIndicator = isIndicator;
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
      // Only the first word gets the forced bit; the second is normalised exactly as stored.
      int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits1);
      Function1 onRatingChange = this.onRatingChange;
      Function1 onRatingFinish = this.onRatingFinish;
      // Both painters, both tints and the floats each sit beside a value of the same type. The
      // order here must follow RatingBar's signature, or empty and filled are silently swapped.
      RatingBarKt.RatingBar(this.modifier, this.rating, this.emptyPainter, this.filledPainter, this.emptyTint, this.filledTint, this.starSize, this.ratingStyle, this.gestureStrategy, this.starCount, this.stepSize, this.ratingInterval, this.isIndicator, onRatingChange, onRatingFinish, composer, updateChangedFlags, updateChangedFlags1);
      return Unit.INSTANCE;
   }
}
