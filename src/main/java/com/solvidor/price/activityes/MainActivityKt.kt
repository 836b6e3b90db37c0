package com.solvidor.price.activityes

/**
 * Shared key naming the price data entry.
 */
const val KEY_PRICE_DATA: String = "priceData"
