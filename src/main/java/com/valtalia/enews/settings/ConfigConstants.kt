/*
 * Top-level constant holding the config endpoint name "configs".
 */
package com.valtalia.enews.settings

const val CONFIG_ENDPOINT_NAME = "configs"
