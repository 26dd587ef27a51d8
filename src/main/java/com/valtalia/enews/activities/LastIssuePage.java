package com.valtalia.enews.activities;

/**
 * Helper static class for remembering read issue and if necessary, the read page number.
 */
public class LastIssuePage {
    public static String lastIssueId;
    public static int lastPage;

    /**
     * Checks if the last issue id is same as passed via parameter
     */
    public static boolean isLastOpenedIssue(String issueId) {
        // issueId must not be null. Before any issue is remembered lastIssueId is null, so this
        // returns false.
        return issueId.equals(lastIssueId);
    }

    public static int lastOpenPage() {
        // Holds 0 until rememberPage is first called, and keeps its value when a different issue
        // is remembered.
        return lastPage;
    }

    public static void rememberIssue(String issueId) {
        LastIssuePage.lastIssueId = issueId;
    }

    public static void rememberPage(int position) {
        LastIssuePage.lastPage = position;
    }

}
