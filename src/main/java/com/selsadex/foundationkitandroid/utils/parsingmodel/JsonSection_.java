package com.selsadex.foundationkitandroid.utils.parsingmodel;

import java.io.Serializable;

/**
 * One section entry of an article record as parsed by Gson; nothing reads its fields.
 */
public class JsonSection_ implements Serializable {
}
