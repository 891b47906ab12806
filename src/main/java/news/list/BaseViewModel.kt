/*
 * Abstract ViewModel with no members, extended by ContextViewModel.
 */
package news.list

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
