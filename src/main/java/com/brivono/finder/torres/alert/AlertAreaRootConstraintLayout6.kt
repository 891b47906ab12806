/*
 * A composable content lambda that calls the captured content with flags derived from the stored
 * inlined flags, unless Compose can skip it.
 */
package com.brivono.finder.torres.alert

import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.MotionLayoutScope

class AlertAreaRootConstraintLayout6(
    val `$scope`: MotionLayoutScope,
    val `$$changed`: Int,
    val `$content`: (Composer, Int) -> Unit,
    val `$$changed$inlined`: Int,
) : Function2<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip the group.
    if ((changed and 0xb) xor 2 == 0 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Only bits 19 to 21 of the stored flags pass on, moved down to bits 1 to 3. For example,
      // 0x80000 becomes 2.
      `$content`(composer, `$$changed$inlined` shr 18 and 0xe)
    }
  }
}
