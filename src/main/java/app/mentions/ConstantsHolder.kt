/*
 * An empty class whose only member is an empty companion object.
 */
package app.mentions

class ConstantsHolder {
    companion object
}
