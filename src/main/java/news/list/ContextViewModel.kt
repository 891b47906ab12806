/*
 * Keeps an optional Context in LiveData and sets it to null when the ViewModel is cleared.
 */
package news.list

import android.content.Context
import androidx.lifecycle.MutableLiveData

open class ContextViewModel : BaseViewModel() {
    val context = MutableLiveData<Context?>()

    public final override fun onCleared() {
        context.value = null
        super.onCleared()
    }
}
