/*
 * Callback that receives a url string; DownloadItemHolder calls it on download taps.
 */
package app.healthtest.adapters

interface OnValueSelectedListener {
    fun onValueSelected(url: String)
}
