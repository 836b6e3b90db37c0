package com.solvidor.price.ui.search
