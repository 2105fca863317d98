package com.cytalio.wiesbadenPlus;

/**
 * Declared as a field type by the list screens; it holds nothing yet.
 */
public class ContentFeed {
}
