/*
 * Declares a class with no fields or methods; it extends only Object.
 */
package com.cytalio.wiesbadenPlus;

public class ContentAddActivity {

}
