/*
 * Describes one network path as mutable fields, with optional interface, node and node name that
 * may be null.
 */
package org.velratra.remote.core

data class Route (
    var `path`: Path,
    var `local`: kotlin.String,
    var `remote`: kotlin.String,
    var `rttMs`: kotlin.Double,
    /**
     * 路径所用的网络接口;可为空。
     */
    var `interface`: kotlin.String?,
    /**
     * 该路径对应的节点;可为空。
     */
    @get:JvmName("getNode_XRpZGF0")
    var `node`: kotlin.UShort?,
    /**
     * 该节点的友好名;可为空。
     */
    var `nodeName`: kotlin.String?
) {
    /**
     * The `marker` parameter only sets this overload apart; a non-null `node` that is not a
     * `UShort` fails the cast with `ClassCastException`.
     */
    internal constructor(`path`: Path, `local`: kotlin.String, `remote`: kotlin.String, `rttMs`: kotlin.Double, `interface`: kotlin.String?, `node`: Any?, `nodeName`: kotlin.String?, marker: Nothing?) :
        this(`path`, `local`, `remote`, `rttMs`, `interface`, `node` as UShort?, `nodeName`)
    /**
     * Exposes `node` to Java under the plain name `getNode`.
     */
    @JvmName("getNode") internal fun nodeForJava(): UShort? = `node`

    companion object
}
