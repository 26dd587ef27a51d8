/*
 * Stores the article text size as a percentage in a small CSS file that sets
 * -webkit-text-size-adjust on html. init records the issue id, which selects the file path unless
 * the global setting is on, and writes a 100% file if none exists. changeFontSize maps a five-step
 * index to a percentage, writes that percentage to the file and caches it. getCurrentFontSizeIndex
 * reads the file back and maps the percentage to an index.
 */
package com.valtalia.enews.activities.narticleview;

import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.FileBatchIO;
import com.valtalia.enews.util.FileManager;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Instrumented
public enum NewArticleFontSizeHandler {

  INSTANCE;

  public static final String TAG = NewArticleFontSizeHandler.class.getName();

  private String mIssueId;

  public void init(String issueId) {
    synchronized (this) {
      this.mIssueId = issueId;

      if (!FileManager.getInstance().getFile(getFontSizeFile()).exists()) {
        synchronized (this) {
          FileBatchIO.write("html {\n"
                          + "    -webkit-text-size-adjust:100%;\n"
                          + "}",
                  FileManager.getInstance().getFile(getFontSizeFile()));
        }
      }
    }
  }

  /**
   * With the global setting on, every issue shares one file; otherwise the file lives under the
   * issue id recorded by init.
   */
  public final String getFontSizeFile() {
    if(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticleViewFontSizeIsGlobal()) {
      return "fontsizes.css";
    }
    return mIssueId + '/' + "OPS/fontsizes.css";
  }

  /**
   * Refreshes the cached size from the file; a percentage outside the table, such as 90, maps to
   * index 2, the same as 100.
   */
  public int getCurrentFontSizeIndex() {
    currentFontSize = readCurrentFontSize();
    switch (this.currentFontSize) {
      case 70:
        return 0;
      case 85:
        return 1;
      case 115:
        return 3;
      case 130:
        return 4;
      case 100:
      default:
        return 2;
    }
  }

  private int currentFontSize;

  public int getCurrentFontSize() {
    return this.currentFontSize;
  }

  /**
   * Indexes 0 to 4 give 70, 85, 100, 115 and 130 percent, and any other index falls back to 100.
   * The cache is updated only after the write.
   */
  public synchronized void changeFontSize(int fontIndex) {

    LogInstrumentation.i(TAG, "changing font size to font index:" + fontIndex);

    int fontSize = 100;

    switch (fontIndex) {
      case 0:
        //smallest
        fontSize = 70;
        break;
      case 1:
        //small
        fontSize = 85;
        break;
      case 3:
        //big
        fontSize = 115;
        break;
      case 4:
        //biggest
        fontSize = 130;
        break;
      case 2:
        //normal
      default:
        fontSize = 100;
        break;
    }

    applyFontSize(fontSize);
    this.currentFontSize = fontSize;
  }

  public final void applyFontSize(int percentage) {
    synchronized (this) {
      // Clamps the value to 30–200 percent, so 250 is written as 200; the five preset values pass
      // through unchanged.
      percentage = Math.max(30, percentage);
      percentage = Math.min(200, percentage);

      LogInstrumentation.i(TAG, "Updating font size: '" + percentage + "'");

      String cssContent = "html {\n"
              + "    -webkit-text-size-adjust:" + percentage + "%;\n"
              + "}";

      synchronized (this) {
        FileBatchIO.write(cssContent, FileManager.getInstance().getFile(getFontSizeFile()));
      }
    }
  }

  public int readCurrentFontSize() {
    String cssContent = FileBatchIO.readText(getFontSizeFile());
    // Newlines are removed because the dot-star pattern does not match across line ends.
    String singleLineContent = cssContent.replace("\n", "");

    Pattern pattern = Pattern.compile(".*adjust:([\\d]+)%;.*");
    Matcher matcher = pattern.matcher(singleLineContent);

    if (matcher.matches()) {

      try {
        String group = matcher.group(1);
        int fontSize = Integer.parseInt(group);
        return fontSize;
      } catch (NumberFormatException e) {
        LogInstrumentation.e(TAG, "Could not parse current font size from " + "\'" + cssContent + "\'");
      }
    } else {
      LogInstrumentation.e(TAG, "Could not parse current font size from " + "\'" + cssContent + "\'");
    }

    // Returns 100 when no digits follow "adjust:" or the number cannot be parsed.
    return 100;
  }
}
