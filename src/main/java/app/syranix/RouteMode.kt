package app.syranix

/** How connections are routed: through SyraNix or the user's own server; [key] is saved as pref `mode`. */
enum class RouteMode(@JvmField val key: String) {
    SyraNix("syranix"),
    Own("own"),
}
