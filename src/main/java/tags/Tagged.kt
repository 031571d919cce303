/*
 * Empty marker interface with a nested generic Tag marker; neither declares members.
 */
package tags

interface Tagged {
  interface Tag<T>
}
