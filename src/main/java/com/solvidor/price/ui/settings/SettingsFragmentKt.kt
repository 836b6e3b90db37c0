package com.solvidor.price.ui.settings

const val KEY_EMAIL = "email"
const val KEY_PASS = "pass"
const val KEY_CURRENCY = "curr"
