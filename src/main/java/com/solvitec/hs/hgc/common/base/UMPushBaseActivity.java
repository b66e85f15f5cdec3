/*
 * Declares an empty class with no fields or methods.
 */
package com.solvitec.hs.hgc.common.base;

public class UMPushBaseActivity {
}
