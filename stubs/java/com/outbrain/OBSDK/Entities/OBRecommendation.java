// Stand-in for the Outbrain SDK's recommendation (com.outbrain.OBSDK.Entities.OBRecommendation); the stand-in fetch
// never returns one.
package com.outbrain.OBSDK.Entities;

import java.io.Serializable;
import java.util.Date;

public interface OBRecommendation extends Serializable {
    String getContent();

    String getSourceName();

    String getUrl();

    Date getPublishDate();

    boolean isPaid();

    OBThumbnail getThumbnail();

    OBDisclosure getDisclosure();

    boolean shouldDisplayDisclosureIcon();
}
