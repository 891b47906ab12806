/*
 * A composable content lambda that, when not skipped, first creates the measurer's design elements
 * and then calls the captured content.
 */
package com.brivono.finder.torres.alert

import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.Measurer

class AlertAreaRootConstraintLayout8(
    val `$measurer`: Measurer,
    val `$content`: (Composer, Int) -> Unit,
    val `$$changed`: Int,
) : Function2<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip the group.
    if ((changed and 0xb) xor 2 == 0 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      `$measurer`.createDesignElements(composer, 8)
      // Only bits 19 to 21 of the stored flags pass on, moved down to bits 1 to 3. For example,
      // 0x80000 becomes 2.
      `$content`(composer, `$$changed` shr 18 and 0xe)
    }
  }
}
