/*
 * Empty generic interface over T and D, declaring no members.
 */
package app.delegate

interface Delegate<in T, D>
