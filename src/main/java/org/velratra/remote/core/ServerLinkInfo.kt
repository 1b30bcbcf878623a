/*
 * Bundles a server link's address, label, official flag, CA certificate and device token.
 */
package org.velratra.remote.core

data class ServerLinkInfo (
    var `url`: kotlin.String,
    var `host`: kotlin.String,
    var `label`: kotlin.String,
    var `official`: kotlin.Boolean,
    /**
     * CA 证书 PEM。
     */
    var `caPem`: kotlin.String,
    /**
     * 设备 token。
     */
    var `token`: kotlin.String
) {
    companion object
}
