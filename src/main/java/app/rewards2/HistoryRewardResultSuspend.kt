/*
 * Fetches the history reward from the rewards repository on the caller's dispatcher.
 */
package app.rewards2

suspend fun HistoryRewardViewModel.rewardResultSuspend() = rewardsRepository.getHistoryReward()
