package com.sg.brisarex.theme

/** The text scale a view is drawn at; the vote card is drawn at the standard scale. */
enum class TypographyScaleType {
    Standard,
}
