/*
 * Callback that receives a selected position as an Int.
 */
package app.healthtest.adapters

interface OnPositionSelectedListener {
    fun onPositionSelected(position: Int)
}
