// Stand-in for the Outbrain SDK's disclosure (com.outbrain.OBSDK.Entities.OBDisclosure): the AdChoices icon and link.
package com.outbrain.OBSDK.Entities;

import java.io.Serializable;

public interface OBDisclosure extends Serializable {
    String getIconUrl();

    String getClickUrl();
}
