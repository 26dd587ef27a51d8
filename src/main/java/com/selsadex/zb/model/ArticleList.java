/*
 * Declares an empty model class with no fields or methods.
 */
package com.selsadex.zb.model;

public class ArticleList {

}
