/*
 * Base activity that reads its launch intent in onCreate into isFromRecall and source.
 */
package news.list

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseNewsActivity : AppCompatActivity() {

    var source = ""
    var isFromRecall = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getBooleanExtra("key_is_from_recommend", false)
        isFromRecall = intent.getBooleanExtra("key_is_from_recall", false)
        // A missing extra yields the text "null", since toString on a null String? gives that.
        source = intent.getStringExtra("source").toString()
    }

}
