package com.solvidor.price.ui.search

/**
 * Argument key of the search screen: the category label chosen on the home screen.
 */
const val KEY_CATEGORY: String = "category"
