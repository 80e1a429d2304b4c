/*
 * Suspending job that calls d on state with page and zero offset.
 */
package app.config

 class TabIndicatorScrollJob(
    val state: r7.h_2,
    val page: Int,
) {

    suspend fun run() {
      state.d(page, 0f)
    }
}
