/*
 * Lists the actions a click analytics event can report, each carrying the lower-case string sent
 * as its value. Code that reads or matches events should use value, not the entry name.
 */
package sg.com.selsadex.bigbrother.core.data

/**
 * What the user did in a click event.
 */
enum class ClickAction(val value: String) {
    /**
     * An empty value, for events that name no action.
     */
    DEFAULT(""),
    CLICK("click"),
    SHARE("share"),
    CALL("call"),
    MESSAGE("message"),
    EMAIL("email"),
    WEBSITE("website"),
    ADD("add"),
    SEARCH("search"),
    REMOVE("remove"),
    SWIPE("swipe"),
    VISIBLE("visible"),
    ENABLE("enable"),
    DISABLE("disable"),
    PLAY("play"),
    PAUSE("pause"),
    SEEK("seek"),
    DOWNLOAD("download"),
    REWIND("rewind"),
    FORWARD("forward"),
    PREVIOUS("previous"),
    NEXT("next"),
    CHROMECAST("chromecast"),
    OPEN("open"),
    EDIT("edit"),
    /**
     * The only value here with a space in it, so it is not simply the entry name lower-cased.
     */
    EDIT_COMPLETED("edit completed"),
    END("end"),
    LOGIN("login"),
    SUCCESS("success"),
    FAILED("failed"),
    SHOW("show"),
}
