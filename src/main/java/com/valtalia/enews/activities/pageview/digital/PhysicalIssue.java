package com.valtalia.enews.activities.pageview.digital;

import com.valtalia.enews.external.ExternalLibServiceHandler;
import com.valtalia.enews.interstitial.InterstitialService;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.model.PageSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps pager positions (physical spans and pages) to the issue's logical spans and pages. It
 * inserts a one-page interstitial span on each side of the current span and interstitial pages
 * inside it.
 */
public class PhysicalIssue {
    public enum InterstitialsState {
        // Issue does not have any interstitials injected.
        NO_INTERSTITIALS,

        // An interstitial has been injected after the countdown hit 0, but it was not viewed yet.
        UNVIEWED_INTERSTITIALS,

        // The injected interstitial page has been viewed.
        VIEWED_INTERSTITIAL
    }

    public enum Axis { horizontal, vertical }

    /**
     * logicalCoordinates is null when the page landed on is the interstitial itself.
     * physicalUpdate tells the caller the span layout changed and the pager must be refreshed.
     */
    public class Change {
        public Coordinates logicalCoordinates;
        public boolean physicalUpdate;

        public Change(Coordinates logicalCoordinates, boolean physicalUpdate) {
            this.logicalCoordinates = logicalCoordinates;
            this.physicalUpdate = physicalUpdate;
        }
    }

    public final Issue issue;
    public final InterstitialService interstitialService;
    public boolean singlePageViewMode;

    public InterstitialsState interstitialsState = InterstitialsState.NO_INTERSTITIALS;
    public int interstitialFrequencyCountdown;
    /**
     * Integer.MAX_VALUE marks an empty slot. No page index reaches it, so the ">=" shifts in
     * resolveCoordinates never fire for it. Slot 0 holds the dummy before the current page and
     * slot 1 the dummy after it.
     */
    public final int interstitialPageIndices[] = {Integer.MAX_VALUE, Integer.MAX_VALUE};
    public final PageSpan interstitialSideSpan = new PageSpan();
    public final PageSpan interstitialCenterSpan = new PageSpan();
    /**
     * Each counter is only ever 0 or 1: the number of side spans inserted left and right of the
     * center span.
     */
    public int leftInterstitialInjected = 0;
    public int rightInterstitialInjected = 0;
    /**
     * Physical index of the center span. It equals the logical span index plus
     * leftInterstitialInjected.
     */
    public int currentSpanIndex;
    /**
     * One entry per logical span, indexed by logical span and seeded with 0. Spans added to the
     * issue after construction have no entry.
     */
    public final ArrayList<Integer> lastValidIndexPerSpan = new ArrayList<Integer>();
    public Page interstitialPage = null;


    /**
     * Without a valid interstitial the countdown stays 0, and with a non-frequency interstitial it
     * is -1. swipeTo only decrements it, so neither value reaches the == 0 trigger.
     */
    public PhysicalIssue(Issue issue, int initialSpanIndex, boolean singlePageViewMode) {
        this.singlePageViewMode = singlePageViewMode;
        this.issue = issue;
        interstitialService = ExternalLibServiceHandler.INSTANCE.getLibServiceOfType(InterstitialService.class);
        if (issue.isValidInterstitial()) {
            // If interstitials are present we'd like to set the correct countdown now.
            if (issue.isFrequencyBased()) {
                issue.getFrequency();
                interstitialFrequencyCountdown = issue.getFrequency();
            } else {
                interstitialFrequencyCountdown = -1;
            }
        }
        for (int i = 0; i < issue.getSpans().size(); i++) {
            lastValidIndexPerSpan.add(0);
        }
    }

    public void setSinglePageViewMode(boolean showAsSinglePage) {
        singlePageViewMode = showAsSinglePage;
    }

    public boolean isSinglePageViewMode() {
        return this.singlePageViewMode;
    }

    public boolean isStaticPositionInterstitial() {
        int[] staticPosition = issue.getStaticPositionForInterstitial();
        return staticPosition != null && staticPosition.length > 0;
    }

    /**
     * Called on every page selection. Each swipe to a regular page counts down, and at 0 with
     * nothing injected, dummies and side spans are inserted around the current page. The next
     * swipe to a regular page removes them again. Example: frequency 3 injects on the third such
     * swipe and resets the countdown to 3.
     */
    public Change swipeTo(int horizontal, int vertical, Axis axis, boolean showInterstitial) {
        boolean changeSpanLayout = true;

        Coordinates coordinates = this.resolveCoordinates(horizontal, vertical);

        if (coordinates != null) {
            // The decrement also happens while interstitials are injected, before they are removed
            // below.
            this.interstitialFrequencyCountdown--;
            if (this.interstitialsState == InterstitialsState.NO_INTERSTITIALS) {

                // The countdown resets even when the inner checks fail and nothing is inserted;
                // the state then stays NO_INTERSTITIALS.
                if (issue.isFrequencyBased() && issue.getFrequency() != -1 && this.interstitialFrequencyCountdown == 0) {
                    if (issue.isValidInterstitial() && issue.isFrequencyBased() && isValidView()) {
                        // Interstitial and its page is inserted into the structure
                        int spanIndex = coordinates.horizontal;
                        int pageIndex = coordinates.vertical;
                        PageSpan pageSpan = this.issue.getSpans().get(spanIndex);
                        pageSpan.getPage(pageIndex);
                        Page dummyPage = issue.addDummyInterstitial();
                        this.interstitialSideSpan.clear();
                        this.interstitialSideSpan.add(dummyPage);
                        this.interstitialCenterSpan.clear();
                        // The center span is a copy, so the inserts below leave the logical span
                        // unchanged. Example: three pages with the current page at 1 give [p0, D,
                        // p1, D, p2] with slots {1, 3}.
                        this.interstitialCenterSpan.addAll(this.issue.getSpans().get(spanIndex));
                        if (pageSpan.size() > 1) {
                            // First page: a single dummy after it, e.g. [p0, D, p1] with slots
                            // {MAX, 1}.
                            if (pageIndex == 0) {
                                this.interstitialPageIndices[0] = Integer.MAX_VALUE;
                                this.interstitialPageIndices[1] = pageIndex + 1;
                                this.interstitialCenterSpan.add(this.interstitialPageIndices[1], dummyPage);
                            } else if (pageIndex < pageSpan.size() - 1) {
                                this.interstitialPageIndices[0] = pageIndex;
                                this.interstitialPageIndices[1] = pageIndex + 2;
                                this.interstitialCenterSpan.add(pageIndex, dummyPage);
                                this.interstitialCenterSpan.add(this.interstitialPageIndices[1], dummyPage);
                            } else {
                                // Last page: a single dummy before it, shifting the current page
                                // down by one.
                                this.interstitialPageIndices[0] = pageIndex;
                                this.interstitialPageIndices[1] = Integer.MAX_VALUE;
                                this.interstitialCenterSpan.add(pageIndex, dummyPage);
                            }
                        } else {
                            // A one-page span gets no dummy in the center; only the side spans
                            // carry the interstitial.
                            this.interstitialPageIndices[0] = Integer.MAX_VALUE;
                            this.interstitialPageIndices[1] = Integer.MAX_VALUE;
                        }
                        // Side spans are injected left and right of the current span where possible
                        this.currentSpanIndex = spanIndex;
                        this.leftInterstitialInjected = 0;
                        this.rightInterstitialInjected = 0;
                        // There is no left span before the first logical span and no right span
                        // after the last. Example: five spans with injection at logical span 2
                        // give seven physical spans, the center at physical 3 and the sides at 2
                        // and 4.
                        if (spanIndex != 0) {
                            this.leftInterstitialInjected = 1;
                            this.currentSpanIndex = spanIndex + 1;
                        }
                        if (spanIndex != this.issue.getSpans().size() - 1) {
                            this.rightInterstitialInjected = 1;
                        }
                        // The interstitial is injected but not viewed yet
                        this.interstitialsState = InterstitialsState.UNVIEWED_INTERSTITIALS;
                    }

                    // Reset countdown
                    this.interstitialFrequencyCountdown = issue.isFrequencyBased()
                            ? issue.getFrequency()
                            : -1;
                } else {
                    changeSpanLayout = false;
                }

            } else {
                // Since the user might be viewing an interstitial right now we need to reset any
                // existing changes in the physical issue structure. There is no need to fiddle
                // with the countdown as this will have been reset when the interstitial entered the
                // screen.
                if (this.leftInterstitialInjected == 1) {
                    this.leftInterstitialInjected = 0;
                    this.currentSpanIndex--;
                }

                // The right counter always clears. Clearing the left one also moves
                // currentSpanIndex back, restoring the logical numbering.
                this.rightInterstitialInjected = 0;
                this.interstitialCenterSpan.clear(); // 원래 데이터를 center로 옮김.
                // With both counters at 0, the logical index of currentSpanIndex is
                // currentSpanIndex itself, so the center span is rebuilt without dummies.
                this.interstitialCenterSpan.addAll(this.issue.getSpans().get(this.getLogicalHorizontalIndex(this.currentSpanIndex)));
                this.interstitialPageIndices[0] = Integer.MAX_VALUE;
                this.interstitialPageIndices[1] = Integer.MAX_VALUE;

                issue.moveBackCurrentInterstitial();
                // To indicate that we're no longer viewing the interstitial.
                this.interstitialsState = InterstitialsState.NO_INTERSTITIALS;
            }
        } else {
            // The interstitial page itself is being viewed.
            if (axis == Axis.vertical) {
                //인터스티셜 있었을 때 한페이지 밀려 있는 상태.
                if (this.leftInterstitialInjected == 1) {
                    this.leftInterstitialInjected = 0;
                    this.currentSpanIndex--;
                }
                this.rightInterstitialInjected = 0;
            } else {
                changeSpanLayout = false;
            }

            // Reset countdown
            this.interstitialFrequencyCountdown = issue.isFrequencyBased()
                    ? issue.getFrequency()
                    : -1;

            this.interstitialsState = InterstitialsState.VIEWED_INTERSTITIAL;
        }
        // logicalCoordinates is null exactly when the interstitial page is on screen.
        return new Change(coordinates, changeSpanLayout);
    }

    /**
     * Resolves and records the position like a swipe, but never touches the countdown, injection
     * state or layout.
     */
    public Change jumpTo(int horizontal, int vertical, boolean showInterstitial) {
        Coordinates coordinates = this.resolveCoordinates(horizontal, vertical);
        //페이지 view입장에서는 좀 더 편하게 사용함 그래서 아래처럼 false로 그냥 날려보내자.
        return new Change(coordinates, false);
    }

    public Page getPhysicalPage(int horizontal, int vertical) {
        return this.getPhysicalSpan(horizontal).getPage(vertical);
    }

    /**
     * The injected side or center span is returned only for frequency-based interstitials while
     * interstitialsState is not NO_INTERSTITIALS. Every other position maps through
     * getLogicalHorizontalIndex to the issue's own span.
     */
    public PageSpan getPhysicalSpan(int horizontal) {
        if ( issue.isValidInterstitial() ) {
            // static freq based interstitial은 Span이 변경이 일어나지 않음. 단지 page만 change가 일어남.
            if (!issue.isFrequencyBased() || this.interstitialsState == InterstitialsState.NO_INTERSTITIALS) {
                // Although we're getting the requested span from the actual issue we'll grab the
                // correct logical index first, taking injected interstitials into account.
                int logicalIndex = this.getLogicalHorizontalIndex(horizontal);
                return (this.issue.getSpans().get(logicalIndex));
            }
            if (this.isInterstitialLeftOrRightSpan(horizontal)) {
                return (this.interstitialSideSpan);
            } else if (horizontal == this.currentSpanIndex) {
                return (this.interstitialCenterSpan);
            }
        }

        int logicalIndex = this.getLogicalHorizontalIndex(horizontal);
        return (this.issue.getSpans().get(logicalIndex));
    }

    public int getPhysicalSpanHeight(int horizontal) {
        return this.getPhysicalSpan(horizontal).size();
    }

    /**
     * Pairing examples: four single-page spans give 3 ([0], [1,2], [3]) and five give 3 ([0],
     * [1,2], [3,4]). Only the first page of the span opening a pair is checked.
     */
    public int getPhysicalSpanCount(boolean psdIn2PagePage) {
        int result = 0;
        if (issue.isDigital()) {
            result = issue.getSpans().size() + leftInterstitialInjected + rightInterstitialInjected;
        } else {
            if (psdIn2PagePage) {
                result = issue.getSpans().size() + leftInterstitialInjected + rightInterstitialInjected;

            } else {
                // Single pages other than the first and the last span are paired into one physical span.
                for (int n = 0; n < issue.getSpans().size(); n++) {
                    Page page = issue.getSpans().get(n).getPage(0);
                    boolean isFirst = n == 0;
                    boolean isEnd = n == issue.getSpans().size() - 1;
                    result++;
                    if (!isFirst && !isEnd && !page.isSpread() && !page.getPresentAsSingle() && !issue.isInterstitialPage(page.getIndex())) {
                        n++;
                    }
                }
                result = result + leftInterstitialInjected + rightInterstitialInjected;
            }
        }
        return result;
    }

    /**
     * Counts every logical span separately, ignoring the pairing done in getPhysicalSpanCount.
     */
    public int getTotalPhysicalSpanCount() {
        return this.issue.getSpans().size()
                + this.leftInterstitialInjected
                + this.rightInterstitialInjected;
    }

    /**
     * Example with the center at physical 3 and both sides injected: physical 1 gives 1, 3 gives 2
     * and 5 gives 3. Side positions 2 and 4 both give 2, so they must be checked with
     * isInterstitialLeftOrRightSpan first. With no sides injected the mapping is the identity.
     */
    public int getLogicalHorizontalIndex(int physicalHorizontal) {
        // Only when interstitials are actually injected will we need to shift the spans
        // around to make room for the interstitial span.
        if (physicalHorizontal == this.currentSpanIndex) {
            return physicalHorizontal - this.leftInterstitialInjected;
        }
        return physicalHorizontal > this.currentSpanIndex
                ? physicalHorizontal - (this.leftInterstitialInjected + this.rightInterstitialInjected)
                : physicalHorizontal;
    }

    public boolean interstitialsInjected() {
        if (this.leftInterstitialInjected == 1 || this.rightInterstitialInjected == 1) {
            return (true);
        } else {
            return (false);
        }
    }

    public boolean isInterstitialLeftOrRightSpan(int horizontal) {
        // We do not check for issue.isValidInterstitial as we can always trust
        // the fact that leftInterstitialInjected and rightInterstitialInjected are set to 1
        // correctly.
        if (horizontal == this.currentSpanIndex - 1 && this.leftInterstitialInjected == 1) {
            return (true);
        } else if (horizontal == this.currentSpanIndex + 1 && this.rightInterstitialInjected == 1) {
            return (true);
        } else {
            return (false);
        }
    }

    /**
     * Injection needs the external interstitial service and a view from it; without either,
     * nothing is inserted.
     */
    public boolean isValidView() {
        return interstitialService != null && interstitialService.provideInterstitialView() != null;
    }
    public int getIndexInPhysicalSpan(int horizontal, int logicalSpanIndex) {
        // An interstitial is detected
        if (horizontal == this.currentSpanIndex && issue.isInterstitialPage(logicalSpanIndex)) {
            if (this.interstitialPageIndices[0] == Integer.MAX_VALUE
                    && this.interstitialPageIndices[1] == Integer.MAX_VALUE) {
                // No interstitial page in the center span, return -1
                return -1;
            } else {
                // Tell the caller to manually retrieve the interstitial page.
                return -2;
            }
        } else {
            // No interstitial is detected, return matched index or -1 otherwise
            return (this.getPhysicalSpan(horizontal).getIndex(logicalSpanIndex));
        }
    }

    /**
     * Side spans hold the single dummy page, so index 0 is always valid there.
     */
    public int getLastValidIndexInPhysicalSpan(int physicalHorizontal) {
        //if it is interstitial span, index is zero.
        if (this.isInterstitialLeftOrRightSpan(physicalHorizontal)) {
            return 0;
        }
        int horizontal = this.getLogicalHorizontalIndex(physicalHorizontal);
        return this.lastValidIndexPerSpan.get(horizontal);
    }

    /**
     * Side spans get ids past the logical range so they never clash with a real span: with five
     * spans, left is 5 and right is 6.
     */
    public int getSpanIndex(int horizontal) {
        if (horizontal == this.currentSpanIndex - 1 && this.leftInterstitialInjected == 1) {
            return this.issue.getSpans().size();
        } else if (horizontal == this.currentSpanIndex + 1 && this.rightInterstitialInjected == 1) {
            return this.issue.getSpans().size() + 1;
        } else {
            return this.getLogicalHorizontalIndex(horizontal);
        }
    }

    /**
     * Returns null unless the interstitial has been viewed. Example with the center at 3: the left
     * side (2) maps to 2 and the right side (4) to 3. Any other position stays -1 unless the
     * center span holds interstitial slots.
     */
    public Coordinates getInterstitialsCoordinate(int horizontal, int vertical) {
        if (!(this.interstitialsState == InterstitialsState.VIEWED_INTERSTITIAL)) {
            return (null);
        }

        int interstitialSpanIndex = -1;

        // We can blindly trust injection counters here as we're sure we're in a view state.
        if (this.currentSpanIndex == 0) {
            interstitialSpanIndex = horizontal;
        } else if (horizontal == this.currentSpanIndex - 1 && this.leftInterstitialInjected == 1) {
            interstitialSpanIndex = horizontal;
        } else if (horizontal == this.currentSpanIndex + 1 && this.rightInterstitialInjected == 1) {
            interstitialSpanIndex = horizontal - 1;
        }

        int interstitialVertical = 0;
        if (!(this.interstitialPageIndices[0] == Integer.MAX_VALUE
                && this.interstitialPageIndices[1] == Integer.MAX_VALUE)) {
            // Example with slots {1, 3}: vertical 3 becomes 2, vertical 1 stays 1.
            if (this.interstitialPageIndices[0] != Integer.MAX_VALUE
                    && this.interstitialPageIndices[1] != Integer.MAX_VALUE
                    && this.interstitialPageIndices[1] == vertical) {
                vertical--;
            }
            if (horizontal >= this.currentSpanIndex) {
                interstitialSpanIndex = this.currentSpanIndex;
            } else {
                interstitialSpanIndex = horizontal;
            }
            interstitialVertical = vertical;
        }

        return (new Coordinates(interstitialSpanIndex, interstitialVertical));
    }

    /**
     * Stores the viewed interstitial page, sets the issue's current page and records the last page
     * per logical span. For the interstitial itself it returns null before the latter two.
     */
    public final Coordinates resolveCoordinates(int horizontal, int vertical) {
        Page page = this.getPhysicalSpan(horizontal).getPage(vertical);

        if (page.isDummy() && issue.isInterstitialPage(page)) {
            // The user is viewing the interstitial page.
            this.interstitialPage = page;
            return (null);
        } else {
            this.interstitialPage = null;
        }

        // Update the current page in the issue
        issue.setCurrentPage(page);

        int logicalHorizontal = this.getLogicalHorizontalIndex(horizontal);

        // Shift the vertical index back past the interstitial pages injected in the center span.
        if (this.interstitialsState != InterstitialsState.NO_INTERSTITIALS) {
            int physicalVertical = vertical;

            if (horizontal == this.currentSpanIndex && physicalVertical >= this.interstitialPageIndices[0]) {
                vertical--;
            }

            if (horizontal == this.currentSpanIndex && physicalVertical >= this.interstitialPageIndices[1]) {
                vertical--;
            }
        }

        final Coordinates coordinates = new Coordinates(logicalHorizontal, vertical);
        // Keep track of the last viewed page in each logical span.
        this.lastValidIndexPerSpan.set(coordinates.horizontal, coordinates.vertical);

        return coordinates;
    }

    /**
     * The interstitial can appear at up to four positions: page 0 of both side spans and both
     * center slots.
     */
    public List<Coordinates> getAllPhysicalCoordinatesForPageIndex(int index, boolean singlePageViewMode) {
        List<Coordinates> coordinates = new ArrayList<Coordinates>();
        // Interstitial pages can be displayed in multiple spans
        if (issue.isInterstitialPage(index)) {
            if (this.leftInterstitialInjected == 1) {
                coordinates.add(new Coordinates(this.currentSpanIndex - 1, 0));
            }

            if (this.rightInterstitialInjected == 1) {
                coordinates.add(new Coordinates(this.currentSpanIndex + 1, 0));
            }

            if (this.interstitialPageIndices[0] != Integer.MAX_VALUE) {
                coordinates.add(new Coordinates(this.currentSpanIndex, this.interstitialPageIndices[0]));
            }

            if (this.interstitialPageIndices[1] != Integer.MAX_VALUE) {
                coordinates.add(new Coordinates(this.currentSpanIndex, this.interstitialPageIndices[1]));
            }
        } else {
            coordinates.add(this.getPhysicalCoordinatesForPageIndex(index, singlePageViewMode));
        }

        return (coordinates);
    }

    /**
     * Linear scan over getTotalPhysicalSpanCount positions. The first span containing the page
     * wins, and a page found nowhere throws IllegalArgumentException.
     */
    public Coordinates getPhysicalCoordinatesForPageIndex(int index, boolean psdPageIn2Pager) {
        for (int horizontal = 0; horizontal < this.getTotalPhysicalSpanCount(); horizontal++) {
            int vertical = this.getPhysicalSpan(horizontal).getIndex(index);

            if (vertical != -1) {
                return (new Coordinates(horizontal, vertical));
            }
        }

        throw new IllegalArgumentException("Page with spanIndex " + index + " did not appear in any span");
    }

    /**
     * @return the interstitial page being viewed, or null if the current page is not one
     */
    public Page getInterstitialPage() {
        return interstitialPage;
    }

    public Issue getIssue() {
        return issue;
    }
}
