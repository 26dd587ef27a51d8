/*
 * Holds one feed group: a title, a card type, and lists of cards and headers. The title and card
 * type stay mutable so they can be changed after the group is built.
 */
package sg.com.selsadex.app.domains.usecases;

import java.util.List;

import sg.com.selsadex.platformdata.enums.feed.CardType;

public final class GroupedFeedData {
	public static final BaseGroupCardSizeUseCase$GroupedFeedData$Companion companion = new BaseGroupCardSizeUseCase$GroupedFeedData$Companion(null);
	/**
	 * The list references passed to the constructor are stored directly, so later changes to those
	 * lists show through here.
	 */
	public final List cards;
	public final List headers;
	public CardType cardType;
	public String title;

	public GroupedFeedData(String title, CardType cardType, List cards, List headers) {
		this.title = title;
		this.cardType = cardType;
		this.cards = cards;
		this.headers = headers;
	}
}
