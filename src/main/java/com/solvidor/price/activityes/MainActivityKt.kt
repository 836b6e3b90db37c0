package com.solvidor.price.activityes

/**
 * Preferences key of the saved date of the price sheet.
 */
const val KEY_PRICE_DATE: String = "priceData"
