/*
 * Adds nothing to VideoEnabledWebChromeClient and uses its no-argument constructor.
 */
package com.valtalia.enews.activities.pageview.digital.span

class SpanFragment2VideoWebChromeClient : VideoEnabledWebChromeClient()
