package com.valtalia.enews.events;

/** The screen an event in a {@link CCIEventModel} comes from. */
public enum CCIEventContextEnum {
    CCIEventContextEmbedKitArticleListView,
    CCIEventContextEmbedKitArticleView,
    CCIEventContextEmbedKitIssueOverviewView,
    CCIEventContextEmbedKitPageView,
    CCIEventContextEmbedKitReaderView,
    CCIEventContextNetworkingDownloadedCollectionView;
}
