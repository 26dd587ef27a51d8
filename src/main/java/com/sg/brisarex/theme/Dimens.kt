/*
 * Supplies spacing sizes as Compose Dp values and text sizes as TextUnit values, taken either as
 * literal numbers or from dimension resources, depending on SphAppTheme.useOriginalDimens, which
 * every getter checks on every read. In resource mode a getter reads R.dimen.dp_N or sp_N.
 * Resources.getDimension returns that in pixels, and the getter converts it back to dp or sp with
 * the current display metrics, so the numbers follow whatever resource set the context resolves.
 * getDpFromValue and getTextUnitFromValue handle other numbers by finding the matching R.dimen
 * field by name through reflection, and fall back when it is absent. One shared instance lives in
 * the companion; initialize must run before singleton, and onConfigurationChanged empties the two
 * lookup maps.
 */
package com.sg.brisarex.theme

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.sg.brisarex.theme.context.ContextProvider
import com.sg.brisarex.theme.utils.getActionBarHeight
import com.sg.brisarex.theme.utils.getStatusBarHeight

/**
 * The class annotation and the LogInstrumentation calls in the lookup methods come from the same
 * instrumentation package imported above.
 */
@Instrumented
class Dimens internal constructor(private val context: Context) {
    /**
     * Fetches Resources on first use and reuses that object afterwards; Kotlin's default lazy is
     * synchronized, so concurrent first reads fetch it once. The fixed getters and the lookup
     * methods read through resources below, while pxToDp and pxToSp ask context.resources again on
     * every conversion.
     */
    private val resourcesLazy = lazy {
        context.resources
    }
    /**
     * Evaluated once, during construction, by calling the dp4 getter, so it keeps the mode and
     * metrics in force at that moment and ignores later flag flips and onConfigurationChanged. It
     * must stay below resourcesLazy: property initializers run in declaration order, and the dp4
     * getter would otherwise meet an uninitialized lazy.
     */
    val orderRadiusMd: Dp = dp4

    /**
     * Has no backing field; each read goes to resourcesLazy, so every read after the first returns
     * the same Resources object.
     */
    private val resources: Resources get() = resourcesLazy.value

    /**
     * Every dpN getter follows this pattern on every read, with no caching. In literal mode it
     * returns N.dp; otherwise it reads dp_N in pixels and divides by density. For a resource
     * defined as 16dp on a screen of density 2.75, getDimension yields 44f and pxToDp gives 44 /
     * 2.75 = 16.dp. A resource set that defines another value for the current configuration yields
     * that value instead.
     */
    val dp0: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 0.dp
            return pxToDp(resources.getDimension(R.dimen.dp_0))
        }

    /**
     * Fractional sizes pair the literal 0.5.dp with the resource named dp_0_5, and dp1_5 below
     * does the same with dp_1_5.
     */
    val dp0_5: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return (0.5).dp
            return pxToDp(resources.getDimension(R.dimen.dp_0_5))
        }

    val dp1: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 1.dp
            return pxToDp(resources.getDimension(R.dimen.dp_1))
        }

    val dp1_5: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return (1.5).dp
            return pxToDp(resources.getDimension(R.dimen.dp_1_5))
        }

    val dp2: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 2.dp
            return pxToDp(resources.getDimension(R.dimen.dp_2))
        }

    val dp3: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 3.dp
            return pxToDp(resources.getDimension(R.dimen.dp_3))
        }

    val dp4: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 4.dp
            return pxToDp(resources.getDimension(R.dimen.dp_4))
        }

    val dp5: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 5.dp
            return pxToDp(resources.getDimension(R.dimen.dp_5))
        }

    val dp6: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 6.dp
            return pxToDp(resources.getDimension(R.dimen.dp_6))
        }

    val dp7: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 7.dp
            return pxToDp(resources.getDimension(R.dimen.dp_7))
        }

    val dp8: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 8.dp
            return pxToDp(resources.getDimension(R.dimen.dp_8))
        }

    val dp9: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 9.dp
            return pxToDp(resources.getDimension(R.dimen.dp_9))
        }

    val dp10: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 10.dp
            return pxToDp(resources.getDimension(R.dimen.dp_10))
        }

    val dp11: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 11.dp
            return pxToDp(resources.getDimension(R.dimen.dp_11))
        }

    val dp12: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 12.dp
            return pxToDp(resources.getDimension(R.dimen.dp_12))
        }

    val dp13: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 13.dp
            return pxToDp(resources.getDimension(R.dimen.dp_13))
        }

    val dp14: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 14.dp
            return pxToDp(resources.getDimension(R.dimen.dp_14))
        }

    val dp15: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 15.dp
            return pxToDp(resources.getDimension(R.dimen.dp_15))
        }

    val dp16: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 16.dp
            return pxToDp(resources.getDimension(R.dimen.dp_16))
        }

    val dp17: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 17.dp
            return pxToDp(resources.getDimension(R.dimen.dp_17))
        }

    val dp18: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 18.dp
            return pxToDp(resources.getDimension(R.dimen.dp_18))
        }

    val dp19: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 19.dp
            return pxToDp(resources.getDimension(R.dimen.dp_19))
        }

    val dp20: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 20.dp
            return pxToDp(resources.getDimension(R.dimen.dp_20))
        }

    val dp21: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 21.dp
            return pxToDp(resources.getDimension(R.dimen.dp_21))
        }

    val dp22: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 22.dp
            return pxToDp(resources.getDimension(R.dimen.dp_22))
        }

    val dp23: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 23.dp
            return pxToDp(resources.getDimension(R.dimen.dp_23))
        }

    val dp24: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 24.dp
            return pxToDp(resources.getDimension(R.dimen.dp_24))
        }

    val dp25: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 25.dp
            return pxToDp(resources.getDimension(R.dimen.dp_25))
        }

    val dp26: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 26.dp
            return pxToDp(resources.getDimension(R.dimen.dp_26))
        }

    val dp27: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 27.dp
            return pxToDp(resources.getDimension(R.dimen.dp_27))
        }

    val dp28: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 28.dp
            return pxToDp(resources.getDimension(R.dimen.dp_28))
        }

    val dp29: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 29.dp
            return pxToDp(resources.getDimension(R.dimen.dp_29))
        }

    val dp30: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 30.dp
            return pxToDp(resources.getDimension(R.dimen.dp_30))
        }

    val dp31: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 31.dp
            return pxToDp(resources.getDimension(R.dimen.dp_31))
        }

    val dp32: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 32.dp
            return pxToDp(resources.getDimension(R.dimen.dp_32))
        }

    val dp33: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 33.dp
            return pxToDp(resources.getDimension(R.dimen.dp_33))
        }

    val dp34: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 34.dp
            return pxToDp(resources.getDimension(R.dimen.dp_34))
        }

    val dp35: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 35.dp
            return pxToDp(resources.getDimension(R.dimen.dp_35))
        }

    val dp36: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 36.dp
            return pxToDp(resources.getDimension(R.dimen.dp_36))
        }

    val dp37: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 37.dp
            return pxToDp(resources.getDimension(R.dimen.dp_37))
        }

    val dp38: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 38.dp
            return pxToDp(resources.getDimension(R.dimen.dp_38))
        }

    /**
     * There is no dp39 getter here, so a size of 39 has to go through getDpFromValue, like every
     * number that has no getter.
     */
    val dp40: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 40.dp
            return pxToDp(resources.getDimension(R.dimen.dp_40))
        }

    val dp41: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 41.dp
            return pxToDp(resources.getDimension(R.dimen.dp_41))
        }

    val dp42: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 42.dp
            return pxToDp(resources.getDimension(R.dimen.dp_42))
        }

    val dp43: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 43.dp
            return pxToDp(resources.getDimension(R.dimen.dp_43))
        }

    val dp44: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 44.dp
            return pxToDp(resources.getDimension(R.dimen.dp_44))
        }

    val dp45: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 45.dp
            return pxToDp(resources.getDimension(R.dimen.dp_45))
        }

    val dp46: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 46.dp
            return pxToDp(resources.getDimension(R.dimen.dp_46))
        }

    val dp47: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 47.dp
            return pxToDp(resources.getDimension(R.dimen.dp_47))
        }

    val dp48: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 48.dp
            return pxToDp(resources.getDimension(R.dimen.dp_48))
        }

    val dp49: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 49.dp
            return pxToDp(resources.getDimension(R.dimen.dp_49))
        }

    val dp50: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 50.dp
            return pxToDp(resources.getDimension(R.dimen.dp_50))
        }

    val dp51: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 51.dp
            return pxToDp(resources.getDimension(R.dimen.dp_51))
        }

    val dp52: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 52.dp
            return pxToDp(resources.getDimension(R.dimen.dp_52))
        }

    val dp53: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 53.dp
            return pxToDp(resources.getDimension(R.dimen.dp_53))
        }

    val dp54: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 54.dp
            return pxToDp(resources.getDimension(R.dimen.dp_54))
        }

    val dp55: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 55.dp
            return pxToDp(resources.getDimension(R.dimen.dp_55))
        }

    val dp56: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 56.dp
            return pxToDp(resources.getDimension(R.dimen.dp_56))
        }

    val dp57: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 57.dp
            return pxToDp(resources.getDimension(R.dimen.dp_57))
        }

    val dp58: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 58.dp
            return pxToDp(resources.getDimension(R.dimen.dp_58))
        }

    val dp59: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 59.dp
            return pxToDp(resources.getDimension(R.dimen.dp_59))
        }

    val dp60: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 60.dp
            return pxToDp(resources.getDimension(R.dimen.dp_60))
        }

    /**
     * Above 60 only selected sizes have getters, and the steps widen; any size in between must be
     * resolved with getDpFromValue.
     */
    val dp66: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 66.dp
            return pxToDp(resources.getDimension(R.dimen.dp_66))
        }

    val dp70: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 70.dp
            return pxToDp(resources.getDimension(R.dimen.dp_70))
        }

    val dp74: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 74.dp
            return pxToDp(resources.getDimension(R.dimen.dp_74))
        }

    val dp80: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 80.dp
            return pxToDp(resources.getDimension(R.dimen.dp_80))
        }

    val dp90: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 90.dp
            return pxToDp(resources.getDimension(R.dimen.dp_90))
        }

    val dp100: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 100.dp
            return pxToDp(resources.getDimension(R.dimen.dp_100))
        }

    val dp110: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 110.dp
            return pxToDp(resources.getDimension(R.dimen.dp_110))
        }

    val dp120: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 120.dp
            return pxToDp(resources.getDimension(R.dimen.dp_120))
        }

    val dp130: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 130.dp
            return pxToDp(resources.getDimension(R.dimen.dp_130))
        }

    val dp140: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 140.dp
            return pxToDp(resources.getDimension(R.dimen.dp_140))
        }

    val dp150: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 150.dp
            return pxToDp(resources.getDimension(R.dimen.dp_150))
        }

    val dp160: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 160.dp
            return pxToDp(resources.getDimension(R.dimen.dp_160))
        }

    val dp170: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 170.dp
            return pxToDp(resources.getDimension(R.dimen.dp_170))
        }

    val dp180: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 180.dp
            return pxToDp(resources.getDimension(R.dimen.dp_180))
        }

    val dp200: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 200.dp
            return pxToDp(resources.getDimension(R.dimen.dp_200))
        }

    val dp227: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 227.dp
            return pxToDp(resources.getDimension(R.dimen.dp_227))
        }

    val dp240: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 240.dp
            return pxToDp(resources.getDimension(R.dimen.dp_240))
        }

    val dp260: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 260.dp
            return pxToDp(resources.getDimension(R.dimen.dp_260))
        }

    val dp300: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 300.dp
            return pxToDp(resources.getDimension(R.dimen.dp_300))
        }

    val dp480: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 480.dp
            return pxToDp(resources.getDimension(R.dimen.dp_480))
        }

    val dp500: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 500.dp
            return pxToDp(resources.getDimension(R.dimen.dp_500))
        }

    val dp639: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 639.dp
            return pxToDp(resources.getDimension(R.dimen.dp_639))
        }

    val dp640: Dp
        get() {
            if (SphAppTheme.useOriginalDimens) return 640.dp
            return pxToDp(resources.getDimension(R.dimen.dp_640))
        }

    /**
     * Each spN getter mirrors the dp getters but reads sp_N and converts with pxToSp. With density
     * 2 and font scale 1.0, an sp_14 resource of 14sp gives 28f pixels and converts back to 14.sp.
     * The result is unscaled sp, and Compose applies the user's font scale when it turns the
     * TextUnit into pixels.
     */
    val sp6: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 6.sp
            return pxToSp(resources.getDimension(R.dimen.sp_6))
        }

    val sp8: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 8.sp
            return pxToSp(resources.getDimension(R.dimen.sp_8))
        }

    val sp9: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 9.sp
            return pxToSp(resources.getDimension(R.dimen.sp_9))
        }

    val sp10: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 10.sp
            return pxToSp(resources.getDimension(R.dimen.sp_10))
        }

    val sp11: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 11.sp
            return pxToSp(resources.getDimension(R.dimen.sp_11))
        }

    val sp12: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 12.sp
            return pxToSp(resources.getDimension(R.dimen.sp_12))
        }

    val sp13: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 13.sp
            return pxToSp(resources.getDimension(R.dimen.sp_13))
        }

    val sp14: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 14.sp
            return pxToSp(resources.getDimension(R.dimen.sp_14))
        }

    val sp15: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 15.sp
            return pxToSp(resources.getDimension(R.dimen.sp_15))
        }

    val sp16: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 16.sp
            return pxToSp(resources.getDimension(R.dimen.sp_16))
        }

    val sp17: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 17.sp
            return pxToSp(resources.getDimension(R.dimen.sp_17))
        }

    val sp18: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 18.sp
            return pxToSp(resources.getDimension(R.dimen.sp_18))
        }

    val sp19: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 19.sp
            return pxToSp(resources.getDimension(R.dimen.sp_19))
        }

    val sp20: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 20.sp
            return pxToSp(resources.getDimension(R.dimen.sp_20))
        }

    val sp21: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 21.sp
            return pxToSp(resources.getDimension(R.dimen.sp_21))
        }

    val sp22: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 22.sp
            return pxToSp(resources.getDimension(R.dimen.sp_22))
        }

    val sp23: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 23.sp
            return pxToSp(resources.getDimension(R.dimen.sp_23))
        }

    val sp24: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 24.sp
            return pxToSp(resources.getDimension(R.dimen.sp_24))
        }

    val sp25: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 25.sp
            return pxToSp(resources.getDimension(R.dimen.sp_25))
        }

    val sp26: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 26.sp
            return pxToSp(resources.getDimension(R.dimen.sp_26))
        }

    val sp27: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 27.sp
            return pxToSp(resources.getDimension(R.dimen.sp_27))
        }

    val sp28: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 28.sp
            return pxToSp(resources.getDimension(R.dimen.sp_28))
        }

    val sp29: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 29.sp
            return pxToSp(resources.getDimension(R.dimen.sp_29))
        }

    val sp30: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 30.sp
            return pxToSp(resources.getDimension(R.dimen.sp_30))
        }

    val sp31: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 31.sp
            return pxToSp(resources.getDimension(R.dimen.sp_31))
        }

    val sp32: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 32.sp
            return pxToSp(resources.getDimension(R.dimen.sp_32))
        }

    val sp33: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 33.sp
            return pxToSp(resources.getDimension(R.dimen.sp_33))
        }

    val sp34: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 34.sp
            return pxToSp(resources.getDimension(R.dimen.sp_34))
        }

    val sp35: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 35.sp
            return pxToSp(resources.getDimension(R.dimen.sp_35))
        }

    val sp36: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 36.sp
            return pxToSp(resources.getDimension(R.dimen.sp_36))
        }

    val sp37: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 37.sp
            return pxToSp(resources.getDimension(R.dimen.sp_37))
        }

    val sp38: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 38.sp
            return pxToSp(resources.getDimension(R.dimen.sp_38))
        }

    val sp39: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 39.sp
            return pxToSp(resources.getDimension(R.dimen.sp_39))
        }

    val sp40: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 40.sp
            return pxToSp(resources.getDimension(R.dimen.sp_40))
        }

    val sp41: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 41.sp
            return pxToSp(resources.getDimension(R.dimen.sp_41))
        }

    val sp42: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 42.sp
            return pxToSp(resources.getDimension(R.dimen.sp_42))
        }

    val sp43: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 43.sp
            return pxToSp(resources.getDimension(R.dimen.sp_43))
        }

    val sp44: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 44.sp
            return pxToSp(resources.getDimension(R.dimen.sp_44))
        }

    val sp45: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 45.sp
            return pxToSp(resources.getDimension(R.dimen.sp_45))
        }

    val sp46: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 46.sp
            return pxToSp(resources.getDimension(R.dimen.sp_46))
        }

    val sp47: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 47.sp
            return pxToSp(resources.getDimension(R.dimen.sp_47))
        }

    val sp48: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 48.sp
            return pxToSp(resources.getDimension(R.dimen.sp_48))
        }

    val sp49: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 49.sp
            return pxToSp(resources.getDimension(R.dimen.sp_49))
        }

    val sp50: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 50.sp
            return pxToSp(resources.getDimension(R.dimen.sp_50))
        }

    val sp51: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 51.sp
            return pxToSp(resources.getDimension(R.dimen.sp_51))
        }

    val sp52: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 52.sp
            return pxToSp(resources.getDimension(R.dimen.sp_52))
        }

    val sp53: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 53.sp
            return pxToSp(resources.getDimension(R.dimen.sp_53))
        }

    val sp54: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 54.sp
            return pxToSp(resources.getDimension(R.dimen.sp_54))
        }

    val sp55: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 55.sp
            return pxToSp(resources.getDimension(R.dimen.sp_55))
        }

    val sp56: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 56.sp
            return pxToSp(resources.getDimension(R.dimen.sp_56))
        }

    val sp57: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 57.sp
            return pxToSp(resources.getDimension(R.dimen.sp_57))
        }

    val sp58: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 58.sp
            return pxToSp(resources.getDimension(R.dimen.sp_58))
        }

    val sp59: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 59.sp
            return pxToSp(resources.getDimension(R.dimen.sp_59))
        }

    val sp60: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 60.sp
            return pxToSp(resources.getDimension(R.dimen.sp_60))
        }

    val sp61: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 61.sp
            return pxToSp(resources.getDimension(R.dimen.sp_61))
        }

    val sp62: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 62.sp
            return pxToSp(resources.getDimension(R.dimen.sp_62))
        }

    val sp63: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 63.sp
            return pxToSp(resources.getDimension(R.dimen.sp_63))
        }

    val sp64: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 64.sp
            return pxToSp(resources.getDimension(R.dimen.sp_64))
        }

    val sp65: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 65.sp
            return pxToSp(resources.getDimension(R.dimen.sp_65))
        }

    val sp66: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 66.sp
            return pxToSp(resources.getDimension(R.dimen.sp_66))
        }

    val sp67: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 67.sp
            return pxToSp(resources.getDimension(R.dimen.sp_67))
        }

    val sp68: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 68.sp
            return pxToSp(resources.getDimension(R.dimen.sp_68))
        }

    val sp69: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 69.sp
            return pxToSp(resources.getDimension(R.dimen.sp_69))
        }

    val sp70: TextUnit
        get() {
            if (SphAppTheme.useOriginalDimens) return 70.sp
            return pxToSp(resources.getDimension(R.dimen.sp_70))
        }

    /**
     * em is relative to the text's own font size, so 16.sp text gets a line of 16 × 1.35 = 21.6sp.
     * This value reads no resource and ignores useOriginalDimens.
     */
    val headlineLineHeight: TextUnit
        get() = 1.35.em

    /**
     * Resolves any whole dp number. Without a map entry it builds the field name from the number,
     * looks up that R.dimen id and converts it like the fixed getters. Any failure is logged and
     * replaced by fallback(), whose default is the literal dpNumValue.dp. For example, 16 reads
     * the same resource as dp16, while -4 builds the name "dp_-4", which no Java field can have,
     * so the result is -4.dp.
     */
    fun getDpFromValue(
        dpNumValue: Int,
        fallback: () -> Dp = { dpNumValue.dp }
    ): Dp {
        // Literal mode skips the map and reflection entirely and never calls fallback.
        if (SphAppTheme.useOriginalDimens) return dpNumValue.dp
        // A key that is present returns its stored value; a key stored with null yields fallback()
        // instead, because the map's values are nullable.
        return if (dpCache.containsKey(dpNumValue)) dpCache[dpNumValue] ?: fallback()
        else {
            val dp = try {
                // getField finds public fields only, by exact name. Generated R.dimen fields are
                // public static ints, so "dp_16" matches the resource dp_16 and a padded name such
                // as "dp_016" does not.
                val field = R.dimen::class.java.getField("dp_$dpNumValue")
                field.isAccessible = true //true代表，在运行时用设置，禁止java语言访问检查
                // For a static field, Field.get ignores its object argument, so passing the Field
                // itself still works. The int comes back boxed, and the safe cast gives null
                // rather than throwing if the value is not an Int.
                val fieldValueResId = field.get(field) as? Int
                // A null id skips the conversion, and the elvis after the catch turns that null
                // into fallback(), just as it does for an exception.
                fieldValueResId?.let { pxToDp(resources.getDimension(it)) }
            } catch (e: Exception) {
                // Catching every Exception means a missing field (NoSuchFieldException) and a
                // missing resource (Resources.NotFoundException) both end in the fallback instead
                // of propagating to the caller.
                LogInstrumentation.e("Dimens", "[convertToDip] - $e")
                null
            } ?: fallback()
            // the result is only paired with the cache entry, not stored in it
            dpCache[dpNumValue] to dp
            dp
        }
    }

    /**
     * Same flow as getDpFromValue, for text sizes: it reads R.dimen.sp_<n> and converts with
     * pxToSp, and literal mode still returns spNumValue.sp before any lookup. The default fallback
     * is not the requested size but sp14 read through its getter. So a number with no sp_ field,
     * such as 7 when R.dimen has no sp_7, comes out as 14sp, or as whatever sp_14 resolves to in
     * resource mode.
     */
    fun getTextUnitFromValue(
        spNumValue: Int,
        fallback: () -> TextUnit = { this.sp14 }
    ): TextUnit {
        if (SphAppTheme.useOriginalDimens) return spNumValue.sp
        // fallback is a lambda called only on this path or after a failed lookup. Because the
        // default reads sp14, even the fallback can touch resources.
        return if (textUnitCache.containsKey(spNumValue)) textUnitCache[spNumValue] ?: fallback()
        else {
            val textUnit = try {
                // The name comes from the decimal form of the number, so 14 looks up sp_14, the
                // same resource the sp14 getter reads.
                val field = R.dimen::class.java.getField("sp_$spNumValue")
                field.isAccessible = true //true代表，在运行时用设置，禁止java语言访问检查
                field.isAccessible = true //true代表，在运行时用设置，禁止java语言访问检查
                val fieldValueResId = field.get(field) as? Int
                fieldValueResId?.let { pxToSp(resources.getDimension(it)) }
            } catch (e: Exception) {
                // The log label differs from the dp path only in the bracketed method name, which
                // is how the two failures can be told apart.
                LogInstrumentation.e("Dimens", "[convertToSp] - $e")
                null
            } ?: fallback()
            // the result is only paired with the cache entry, not stored in it
            textUnitCache[spNumValue] to textUnit
            textUnit
        }
    }

    /**
     * Reverses the density scaling that getDimension applies to dp resources: 44f pixels at
     * density 2.75 give 16.dp. It reads context.resources on each call rather than the lazy copy,
     * so it uses the density the context reports at call time. Any Number is accepted and narrowed
     * to Float first, which also serves the pixel heights of the bar helpers below.
     */
    private fun pxToDp(number: Number): Dp {
        return Dp(number.toFloat() / context.resources.displayMetrics.density)
    }

    /**
     * From API 34 the platform can scale fonts non-linearly, so pixels go back to sp through
     * TypedValue.deriveDimension, which reverses that curve. On older releases font scaling is
     * linear, and dividing by scaledDensity (density × font scale) is enough. For example, with
     * density 2 and font scale 1.5, scaledDensity is 3, so 42f pixels give 14.sp.
     */
    private fun pxToSp(number: Number): TextUnit {
        return (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                TypedValue.deriveDimension(
                    TypedValue.COMPLEX_UNIT_SP, number.toFloat(), context.resources.displayMetrics
                )
            else number.toFloat() / context.resources.displayMetrics.scaledDensity
        ).sp
    }

    /**
     * Clears both lookup maps so that getDpFromValue and getTextUnitFromValue return no entry kept
     * from the old configuration. The code here never registers for configuration changes, so
     * whoever receives them must call this method. The fixed getters are unaffected because they
     * re-read resources on every call, and orderRadiusMd keeps its value from construction.
     */
    fun onConfigurationChanged() {
        textUnitCache.clear()
        dpCache.clear()
    }

    /**
     * Declared after the getters. All initializers finish during construction, but they run in
     * order, so an earlier initializer such as orderRadiusMd that read these maps would find them
     * still null. The values are nullable, and that is why the lookups substitute fallback() for a
     * null entry.
     */
    private val textUnitCache = mutableMapOf<Int, TextUnit?>()
    private val dpCache = mutableMapOf<Int, Dp?>()

    /**
     * The context helpers' results are treated as pixels and divided by density on every read,
     * with no caching and no useOriginalDimens check.
     */
    val actionBarHeightDp: Dp get() = pxToDp(context.getActionBarHeight())
    /**
     * Adds the two pixel heights before converting: for example, 154px + 66px at density 2.75
     * gives 220 / 2.75 = 80.dp.
     */
    val actionBarMaxHeightDp: Dp get() = pxToDp(context.getActionBarHeight() + context.getStatusBarHeight())
    val statusBarHeightDp: Dp get() = pxToDp(context.getStatusBarHeight())

    companion object {
        // The static field keeps the Context the instance was built with, and nothing here ever
        // clears it; that retained Context is what the lint suppression covers.
        @SuppressLint("StaticFieldLeak")
        private var instance: Dimens? = null

        // Creates the shared instance on the first call and returns it on every call; a context
        // passed once an instance exists is ignored. The check repeated inside the lock stops a
        // thread that waited on the lock from replacing the instance the first thread built. The
        // default argument calls ContextProvider on every call that omits a context, even when an
        // instance already exists.
        @JvmStatic
        fun initialize(
            context: Context = ContextProvider.get().context
        ): Dimens {
            if (instance == null) synchronized(Dimens::class.java) {
                if (instance == null)
                    instance =
                        Dimens(context)
            }
            // Never null at this point: either the first check found an instance or the block just
            // assigned one, and nothing here sets it back to null.
            return instance!!
        }

        // Returns the instance without creating it, so it throws until initialize has run once. It
        // throws a plain Throwable, not an Exception, so catch (e: Exception) blocks in callers
        // will not intercept it.
        @JvmStatic
        fun singleton(): Dimens = instance ?: throw Throwable("Please call Dimens.initialized first!")
    }
}
