/*
 * A concrete ContextViewModel with no members of its own.
 */
package news.list

class AppContextViewModel : ContextViewModel()
