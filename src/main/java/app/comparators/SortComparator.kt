/*
 * Puts many unrelated orderings behind one Comparator, and an integer chosen at construction picks
 * which one runs. Each call switches on that integer and casts both arguments to the type that
 * ordering expects. It then either forwards them to a static helper or compares fields inline. The
 * selector is the only state, so one instance can serve many sorts; elements of the wrong type
 * fail their cast with ClassCastException.
 */
package app.comparators

import android.graphics.Rect

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.runtime.o_2
import androidx.compose.ui.node.LayoutNode

import com.artifex.mupdf.fitz.Link
import com.artifex.mupdf.util.PDFUtil
import com.brightcove.player.dash.DashUtil
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData
import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl
import com.google.android.exoplayer2.source.dash.manifest.Representation
import com.google.android.exoplayer2.upstream.cache.CacheSpan
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.welredor.queryengine.state.ExtendedAlgebra

import util.ModuleDefinitionsC

import java.io.File
import java.util.Comparator

import kotlin.uuid.Uuid

import org.apache.commons.io.ByteOrderMark
import org.apache.commons.io.input.BOMInputStream

/**
 * kind is read on every compare; 0 through 20 pick a named ordering, and any other value, negative
 * ones included, falls to the rectangle-area ordering.
 */
class SortComparator(val kind:Int) : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?):Int {
        when(kind) {
            // Kinds 0, 3, 6, 7, 12 to 16 and 19 only cast and forward; all but kind 3 cast to
            // nullable types, so null elements reach the helper as they are.
            0->return DashUtil.a(p0 as Representation?, p1 as Representation?)
            14->return BaseUrlExclusionList.a(p0 as BaseUrl?, p1 as BaseUrl?)
            15->return LeastRecentlyUsedCacheEvictor.a(p0 as CacheSpan?, p1 as CacheSpan?)
            1->{
                // Both elements must be Pairs of Numbers; toInt drops any fraction before the
                // subtraction.
                val (p0a,p0b)=p0 as Pair<*,*>
                val (p1a,p1b)=p1 as Pair<*,*>
                val lengthA=(p0b as Number).toInt()-(p0a as Number).toInt()
                // For example (2, 5) has length 3 and (0, 10) has length 10, giving -7, so the
                // first pair sorts earlier.
                val lengthB=(p1b as Number).toInt()-(p1a as Number).toInt()
                //ascending by span length (second - first)
                return lengthA-lengthB
            }
            2->{
                var res=0
                // Yields 0 without comparing when ANRHandler is flagged as crashing, and also when
                // the comparison throws, after the throwable goes to handleThrowable; kind 4 runs
                // the same comparison with no guard.
                if (!CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                    try {
                        res= (p0 as InstrumentData) compareTo (p1 as InstrumentData)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ANRHandler::class.java)
                    }
                }
                return res
            }
            3->return Uuid.a(p0 as Uuid, p1 as Uuid)
            4->return (p0 as InstrumentData) compareTo (p1 as InstrumentData)
            5->return (p0 as ErrorReportData) compareTo (p1 as ErrorReportData)
            6->return CrashlyticsReportPersistence.d(p0 as File?, p1 as File?)
            7->return CrashlyticsReportPersistence.c(p0 as File?, p1 as File?)
            8->{
                //lexicographic byte order, null first, shorter prefix first
                val a=p0 as ByteArray?
                val b=p1 as ByteArray?
                if(a!==b) {
                    if(a==null)return -1
                    if(b==null)return 1
                    // intersect keeps the index order of a, so the first differing byte decides;
                    // bytes are signed, so 0x80 (-128) sorts before 0x01, and [1, 2] against [1,
                    // 3] gives -1.
                    for(i in a.indices.intersect(b.indices)) {
                        if(a[i] !=b[i])
                            return a[i]- b[i]
                    }
                    // Reached only when one array is a prefix of the other, e.g. [1] against [1,
                    // 0] gives -1.
                    if(a.size!=b.size) {
                        return a.size- b.size
                    }
                }
                return 0
            }
            // Measured items are ordered by ascending index.
            9->return (p0 as LazyLayoutMeasuredItem).index compareTo (p1 as LazyLayoutMeasuredItem).index
            10->{
                val a=p0 as o_2
                val b=p1 as o_2
                return a.b compareTo b.b
            }
            11->{
                val a=p0 as LayoutNode
                val b=p1 as LayoutNode
                // zIndex decides first; equal zIndex falls back to placeOrder, so nodes on one
                // layer keep their placement order.
                if(a.measurePassDelegate.zIndex==b.measurePassDelegate.zIndex)
                    return a.placeOrder compareTo b.placeOrder
                return a.measurePassDelegate.zIndex compareTo b.measurePassDelegate.zIndex
            }
            12->return PDFUtil.b(p0 as Link?,p1 as Link?)
            13->return SlowMotionData.Segment.a(p0 as SlowMotionData.Segment?, p1 as SlowMotionData.Segment?)
            16->return InAppMessageStreamManager.u(
               p0 as CampaignProto.ThickContent?, p1 as CampaignProto.ThickContent?
            )
            17->{
                //nulls first, then values, then errors
                val algebra=p0 as ExtendedAlgebra<*>?
                val algebra1=p1 as ExtendedAlgebra<*>?
                val isNull=algebra is ExtendedAlgebra.Null
                // Two Nulls skip this block and tie; otherwise the checks below rank Null before
                // Value before Error.
                if(!isNull || algebra1 !is ExtendedAlgebra.Null) {
                    if(isNull) return -1
                    if(algebra1 !is ExtendedAlgebra.Null) {
                        val isError=algebra is ExtendedAlgebra.Error
                        if(isError && algebra1 is ExtendedAlgebra.Error)
                            // Two Errors are ordered by their error payloads.
                            return ModuleDefinitionsC.compareValues(
                                (algebra as ExtendedAlgebra.Error).error, algebra1.error
                            )
                        if(!isError) {
                            if(algebra1 is ExtendedAlgebra.Error) return -1
                            if(algebra is ExtendedAlgebra.Value<*> && algebra1 is ExtendedAlgebra.Value<*>)
                                return ModuleDefinitionsC.compareValues(
                                    algebra.v as Comparable<*>?, algebra1.v as Comparable<*>?
                                )
                            // Neither side is Null or Error here, yet they are not both Value, so
                            // they tie.
                            return 0
                        }
                    }
                    // Reached when the first is Error and the second is not, or when the second is
                    // Null and the first is not.
                    return 1
                }
                return 0
            }
            18->{
                //errors first, then values, then nulls
                val algebra=p0 as ExtendedAlgebra<*>?
                val algebra1=p1 as ExtendedAlgebra<*>?
                val isNull=algebra is ExtendedAlgebra.Null
                // Same structure as kind 17 with the ranks reversed.
                if(!isNull || algebra1 !is ExtendedAlgebra.Null) {
                    if(!isNull) {
                        if(algebra1 is ExtendedAlgebra.Null) return -1
                        val isError=algebra is ExtendedAlgebra.Error
                        if(isError && algebra1 is ExtendedAlgebra.Error)
                            return ModuleDefinitionsC.compareValues(
                                (algebra as ExtendedAlgebra.Error).error, algebra1.error
                            )
                        // An Error first argument sorts before a Value second argument.
                        if(isError) return -1
                        if(algebra1 !is ExtendedAlgebra.Error) {
                            if(algebra is ExtendedAlgebra.Value<*> && algebra1 is ExtendedAlgebra.Value<*>)
                                return ModuleDefinitionsC.compareValues(
                                    algebra.v as Comparable<*>?, algebra1.v as Comparable<*>?
                                )
                            return 0
                        }
                    }
                    // Reached when the first is Null and the second is not, or when the first is
                    // Value and the second is Error.
                    return 1
                }
                return 0
            }
            19->return BOMInputStream.a(p0 as ByteOrderMark?,p1 as ByteOrderMark?)
            // Natural ordering: the first element must implement Comparable and compares itself
            // with the second.
            20->return (p0 as Comparable<Any?>).compareTo(p1 as Comparable<*>?)
            else->{
                //larger area first
                val rect=p0 as Rect
                val rect1=p1 as Rect
                val width=rect.width()
                // Height times width is multiplied as Int before the conversion to float.
                val area=(rect.height()*width).toFloat()
                val width1=rect1.width()
                // The negation reverses the ascending result: a 10x10 rect (100) against a 5x4
                // rect (20) gives compareTo 1, negated to -1, so the larger rect comes first.
                return -area.compareTo((rect1.height()*width1).toFloat())
            }
        }
    }

}
