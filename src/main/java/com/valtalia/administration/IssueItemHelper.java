/*
 * Builds a scaled cover bitmap for an issue from its first page's preview image, falling back to
 * the issue thumbnail path when that file is absent. The target height is scaled by the ratio of
 * the first page's height to a reference page height. The width then follows the page's aspect
 * ratio.
 */
package com.valtalia.administration;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailNavigationBar;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.util.CCIImageUtil;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;

@Instrumented
public class IssueItemHelper {

		/**
		 * Expects an issueId known to IssueManager with at least one page. Returns null when the
		 * image can't be decoded or its properties can't be read.
		 */
		public static Bitmap getIssueCoverImage(final String issueId, int imageHeight) {
			final Issue issue = IssueManager.getInstance().get(issueId);
			final Uri thumbUri;
			String filePath = null;

			if ((issue.getPages().get(0)).getPreviewImage() != null) {
				final File thumbnailFile = issue.getFile((issue.getPages().get(0)).getPreviewImage());

				if (thumbnailFile.exists()) {
					filePath = thumbnailFile.getPath();
				}
			}
			if (filePath == null) {
				filePath = issue.getThumbnail();
			}
			thumbUri = Uri.parse("file://" + filePath);
			Page tempPage = issue.getPages().get(0);

			// Model page size if present, otherwise the page's own size (half width for a spread)
			final ThumbnailNavigationBar.WidthAndHeight absolutePageSize;
			if (issue.hasModelPageSizes()) {
				absolutePageSize = new ThumbnailNavigationBar.WidthAndHeight(issue.getModelPageWidth(), issue.getModelPageHeight());
			} else if (!tempPage.isSpread()) {
				absolutePageSize = new ThumbnailNavigationBar.WidthAndHeight((int) tempPage.getWidth(), (int) tempPage.getHeight());
			} else {
				// A spread counts as one page of half its width, so a 2000x1400 spread gives a
				// 1000x1400 reference.
				absolutePageSize = new ThumbnailNavigationBar.WidthAndHeight(tempPage.getWidth() / 2L, tempPage.getHeight());
			}

			// For a page height of 1400 and a reference height of 2800, the ratio is 0.5. With
			// imageHeight 300 that requests 150, and an aspect ratio of 0.7 then gives a width of
			// 105.
			double imageOptimizationRatio = tempPage.getHeight() / (double) absolutePageSize.height;

			final int requestedHeight = (int) (imageOptimizationRatio * imageHeight);
			final int requestedWidth = (int) (requestedHeight * tempPage.getAspectRatio());

			final ThumbnailNavigationBar.WidthAndHeight requestedImageSize = new ThumbnailNavigationBar.WidthAndHeight(requestedWidth, requestedHeight);

			final long height = requestedImageSize.height;
			final long width = requestedImageSize.width;

			// This result is only checked for null; the scaled size comes from the page math
			// above.
			BitmapFactory.Options imageOptions = CCIImageUtil.getImagePropertiesSafeMode(issue.getFile(filePath).getPath());

			Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(thumbUri.getPath());
			if (imageOptions != null && bitmap != null) {
				// filter false skips bilinear filtering when scaling.
				return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, false);
			}
			return null;
		}
	}
