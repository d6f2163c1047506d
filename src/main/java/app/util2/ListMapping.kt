/*
 * Extension shortcuts that run a Transformer on a receiver list or value.
 */
package app.util2

fun <INPUT, OUTPUT> List<INPUT>.mapList(mapper: Transformer<INPUT, OUTPUT>): List<OUTPUT> = ListMapper(mapper).transform(this)

fun <INPUT, OUTPUT> INPUT.transform(mapper: Transformer<INPUT, OUTPUT>): OUTPUT = mapper.transform(this)
