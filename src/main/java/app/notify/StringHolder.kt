package app.notify

/** The server's base URL, stored by AndroidApplication. */
object StringHolder {
    /**
     * Must be set before the first api use in BaseActivity.
     */
    var baseUrl: String = ""
}
