package com.solvidor.price.services

/**
 * What downloadPrice emits while it checks and fetches the price sheet.
 */
sealed class DownloadResult {
    data class Progress(val progress: Long) : DownloadResult()
    data class Error(val exception: Exception) : DownloadResult()
    object Success : DownloadResult()
    /**
     * HomeFragment handles this like Success: both call makePriceList.
     */
    object HaveRecentFile : DownloadResult()
    object NoInternet : DownloadResult()
}
