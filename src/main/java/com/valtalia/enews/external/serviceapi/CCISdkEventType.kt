/*
 * Defines string constants for SDK event types in a companion object, so callers read them through
 * the interface name; only EVENT_TYPE_EXCEPTION uses a short numeric string.
 */
package com.valtalia.enews.external.serviceapi

interface CCISdkEventType {
    companion object {
        const val EVENT_TYPE_EXCEPTION = "0"

        const val EVENT_TYPE_UI_MENU_CLICKED_USER_SETTINGS = "event_type_ui_menu_clicked_ui_user_settings"

        const val EVENT_TYPE_UI_USER_DEFINED = "event_type_ui_user_defined"

        const val EVENT_TYPE_UI_USER_DEFINED_MENU = "event_type_ui_user_defined_menu_"

        /**
         * User interface event
         */
        const val EVENT_TYPE_UI = "event_type_ui"

        const val EVENT_TYPE_UI_MENU = "event_type_ui_menu_"
    }
}
