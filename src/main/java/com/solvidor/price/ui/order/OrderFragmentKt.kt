package com.solvidor.price.ui.order

const val SOLVIDOR_EMAIL = "orders@shop.example"
