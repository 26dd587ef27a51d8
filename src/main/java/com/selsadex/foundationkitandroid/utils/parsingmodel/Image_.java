package com.selsadex.foundationkitandroid.utils.parsingmodel;

import java.io.Serializable;

/**
 * One image of a photo gallery record as parsed by Gson; nothing reads its fields.
 */
public class Image_ implements Serializable {
}
