/*
 * Receives calls from a page's JavaScript for one page index of a VerticalPageViewPagerAdapter.
 * setSVGBoxes parses a JSON array of jump polygons, initialises each one and stores them in the
 * adapter under that index. clickEvent parses a JSON tap, tests it against those polygons and asks
 * the adapter to go to the target of each hit. setWidgetOperation records a per-page flag in the
 * adapter. clickEvent needs setSVGBoxes to have run first, since jumpPolygons starts out null.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import android.webkit.JavascriptInterface;


import com.valtalia.enews.activities.pageview.digital.workarounds.jump.JumpPolygon;
import com.valtalia.enews.activities.pageview.digital.workarounds.jump.PageClickEvent;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

/**
 * Bridge class between javascript and the viewPager
 */
@Instrumented
public class WebAppInterface {

	public final VerticalPageViewPagerAdapter pagerAdapter;

	public final int pageIndex;

	public JumpPolygon[] jumpPolygons;

	public WebAppInterface(final VerticalPageViewPagerAdapter pagerAdapter, final int pageIndex) {
		this.pagerAdapter = pagerAdapter;
		this.pageIndex = pageIndex;
	}

	@JavascriptInterface
	public void clickEvent(String tap) {
		Gson gson = new Gson();
		PageClickEvent tapEvent = GsonInstrumentation.fromJson(gson, tap, PageClickEvent.class);
		// Every polygon that contains the tap triggers goToPage, so overlapping polygons cause
		// several jumps in array order.
		for (JumpPolygon jumpPolygon : jumpPolygons) {
			if (jumpPolygon.motionEventInsideBounds(tapEvent)) {
				LogInstrumentation.d("WebAppInterface", "Jump to:" + jumpPolygon.getJumpTargetId());
				pagerAdapter.goToPage(jumpPolygon.getJumpTargetId());
			}
		}

	}

	@JavascriptInterface
	public void setPixelRatio(String ratio) {
		double pixelRatio = Double.parseDouble(ratio);
	}

	@JavascriptInterface
	public void setSVGBoxes(String boxesString) {
		Gson gson = new Gson();
		this.jumpPolygons = GsonInstrumentation.fromJson(gson, boxesString, JumpPolygon[].class);
		LogInstrumentation.d("WebAppInterface", "Jump polygons:" + boxesString);
		for (JumpPolygon polygon : this.jumpPolygons) {
			polygon.init();
		}
		// Replaces any polygons stored earlier for this page.
		pagerAdapter.pageJumpPolygons.put(this.pageIndex, this.jumpPolygons);
	}

	@JavascriptInterface
	public void setWidgetOperation(boolean mode) {
		LogInstrumentation.d("WebAppInterface", "widget In operation  : " + Boolean.toString(mode));
		pagerAdapter.widgetOperationMode.put(pageIndex, mode);
	}
}
