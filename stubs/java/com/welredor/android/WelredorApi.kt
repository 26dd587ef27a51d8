// Stand-in for the Welredor audience SDK's public API type (com.welredor.android.WelredorApi), which the code only
// imports; Welredor is the entry that it calls.
package com.welredor.android

interface WelredorApi
