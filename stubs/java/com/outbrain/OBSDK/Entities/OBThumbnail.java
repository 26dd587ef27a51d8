// Stand-in for the Outbrain SDK's thumbnail (com.outbrain.OBSDK.Entities.OBThumbnail).
package com.outbrain.OBSDK.Entities;

import java.io.Serializable;

public interface OBThumbnail extends Serializable {
    String getUrl();
}
